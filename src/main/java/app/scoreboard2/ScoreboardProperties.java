/*
 * Declares the six field keys of a scoreboard view model, each holding a field name, getter and
 * setter names and a value type, and lists them for the DirtyTrackedModel base.
 * ScoreboardViewModel uses these keys for every read and write, including its direct setters. Some
 * interface getters there read keys under different names; for example, the clock text lives under
 * time.
 */
package app.scoreboard2;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ScoreboardProperties extends DirtyTrackedModel {
    public static final NamedFieldKey time = new NamedFieldKey("time", "getTime", "setTime", TextModel.class);
    public static final NamedFieldKey period = new NamedFieldKey("period", "getPeriod", "setPeriod", TextModel.class);
    public static final NamedFieldKey awayTeamIcon = new NamedFieldKey("awayTeamIcon", "getAwayTeamIcon", "setAwayTeamIcon", ImageSource.class);
    public static final NamedFieldKey homeTeamIcon = new NamedFieldKey("homeTeamIcon", "getHomeTeamIcon", "setHomeTeamIcon", ImageSource.class);
    public static final NamedFieldKey score = new NamedFieldKey("score", "getScore", "setScore", TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);


    /**
     * A read-only, fixed-size view in declaration order. Calling add, remove or set on it throws
     * UnsupportedOperationException. The same list object is passed by every instance to the base
     * constructor.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            time,
            period,
            awayTeamIcon,
            homeTeamIcon,
            score,
            isHidden));

    public ScoreboardProperties(ScoreboardViewModel scoreboardControl, boolean delayedStateNotification, boolean enableAuthorization) {
        super(scoreboardControl, delayedStateNotification, enableAuthorization, propertyFields);
    }
}

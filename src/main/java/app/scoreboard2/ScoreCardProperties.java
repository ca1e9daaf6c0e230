/*
 * Declares sixteen field keys for goal score cards. Each key names a property, its getter and
 * setter, and its value type, and the fixed list is passed to DirtyTrackedModel together with a
 * GoalEventItem.
 */
package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import color.Color2;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScoreCardProperties extends DirtyTrackedModel {
    /**
     * The getter and setter names are unchecked strings, so renaming an accessor means editing the
     * matching key here by hand.
     */
    public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);
    public static final NamedFieldKey poweredBy = new NamedFieldKey("poweredBy", "getPoweredBy", "setPoweredBy", TextModel.class);
    public static final NamedFieldKey secondaryColor = new NamedFieldKey("secondaryColor", "getSecondaryColor", "setSecondaryColor", Color2.class);
    public static final NamedFieldKey promoLogo = new NamedFieldKey("promoLogo", "getPromoLogo", "setPromoLogo", ImageSource.class);
    public static final NamedFieldKey scorer = new NamedFieldKey("scorer", "getScorer", "setScorer", TextModel.class);
    public static final NamedFieldKey periodTime = new NamedFieldKey("periodTime", "getPeriodTime", "setPeriodTime", TextModel.class);
    public static final NamedFieldKey playStrength = new NamedFieldKey("playStrength", "getPlayStrength", "setPlayStrength", TextModel.class);
    public static final NamedFieldKey teamLogo = new NamedFieldKey("teamLogo", "getTeamLogo", "setTeamLogo", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey assists = new NamedFieldKey("assists", "getAssists", "setAssists", TextModel.class);
    public static final NamedFieldKey headshot = new NamedFieldKey("headshot", "getHeadshot", "setHeadshot", ImageSource.class);
    /**
     * The only boolean key. Its getter name uses the is-prefix form rather than get, and its type
     * is the boxed Boolean.
     */
    public static final NamedFieldKey isHabsGoal = new NamedFieldKey("isHabsGoal", "isHabsGoal", "setIsHabsGoal", Boolean.class);

    /**
     * Scores and team names are typed as TextModel display text, not as the int values that
     * ScoreSource returns.
     */
    public static final NamedFieldKey homeTeamScore = new NamedFieldKey("homeTeamScore", "getHomeTeamScore", "setHomeTeamScore", TextModel.class);
    public static final NamedFieldKey awayTeamScore = new NamedFieldKey("awayTeamScore", "getAwayTeamScore", "setAwayTeamScore", TextModel.class);
    public static final NamedFieldKey homeTeamName = new NamedFieldKey("homeTeamName", "getHomeTeamName", "setHomeTeamName", TextModel.class);
    public static final NamedFieldKey awayTeamName = new NamedFieldKey("awayTeamName", "getAwayTeamName", "setAwayTeamName", TextModel.class);

    /**
     * Lists all sixteen keys, in an order that differs from the declarations above. The list is
     * unmodifiable, so add or remove throws UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            isHabsGoal,
            backgroundColor,
            secondaryColor,
            periodTime,
            playStrength,
            headshot,
            teamLogo,
            title,
            scorer,
            assists,
            poweredBy,
            promoLogo,
            homeTeamScore,
            awayTeamScore,
            homeTeamName,
            awayTeamName
            )
    );

    /**
     * Binds the keys to one GoalEventItem; the two flags are passed to DirtyTrackedModel
     * unchanged.
     */
    public ScoreCardProperties(GoalEventItem instance,
                               boolean hasValueChangedCallbacks, boolean copyValues) {
        super(instance, hasValueChangedCallbacks, copyValues, propertyFields);
    }
}

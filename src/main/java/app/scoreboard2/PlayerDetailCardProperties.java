/*
 * Declares the field keys for player detail cards. Each key names a property, its getter and
 * setter, and its value type, and the full list is handed to DirtyTrackedModel for a given
 * PlayerDetailCardModel.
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

public class PlayerDetailCardProperties extends DirtyTrackedModel {
    /**
     * The getter and setter names are plain strings, so the compiler does not tie them to the real
     * methods. Renaming getBackgroundColor or the builder's setBackgroundColor needs a matching
     * edit here.
     */
    public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);
    public static final NamedFieldKey headShot = new NamedFieldKey("headShot", "getHeadShot", "setHeadShot", ImageSource.class);
    public static final NamedFieldKey teamLogoBig = new NamedFieldKey("teamLogoBig", "getTeamLogoBig", "setTeamLogoBig", ImageSource.class);
    public static final NamedFieldKey teamLogoSmall = new NamedFieldKey("teamLogoSmall", "getTeamLogoSmall", "setTeamLogoSmall", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey playerName = new NamedFieldKey("playerName", "getPlayerName", "setPlayerName", TextModel.class);
    public static final NamedFieldKey duration = new NamedFieldKey("duration", "getDuration", "setDuration", TextModel.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey periodTime = new NamedFieldKey("periodTime", "getPeriodTime", "setPeriodTime", TextModel.class);

    /**
     * Lists all nine keys declared above. The list is unmodifiable, so any add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            backgroundColor,
            headShot,
            teamLogoBig,
            teamLogoSmall,
            title,
            playerName,
            duration,
            description,
            periodTime
    ));

    public PlayerDetailCardProperties(PlayerDetailCardModel instance,
                                      boolean hasValueChangedCallbacks, boolean copyValues) {
        super(instance, hasValueChangedCallbacks, copyValues, propertyFields);
    }
}

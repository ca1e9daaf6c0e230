/*
 * Declares the field keys of a game row and passes them as one fixed list to DirtyTrackedModel,
 * together with the item whose properties it tracks. Each key ties a property name to getter and
 * setter names and a value type. BaseGameItem stores its values under these same static key
 * objects, so the store and this tracker refer to identical keys.
 */
package game.card;

import app.model.state.TextModel;
import app.button.ImageSource;
import app.viewmodel2.NamedFieldKey;
import action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class GameItemProperties extends DirtyTrackedModel
{
    /**
     * The arguments are property name, getter name, setter name and value type. The names are
     * plain strings, so the compiler doesn't check them against the accessors.
     */
    public static final NamedFieldKey date = new NamedFieldKey("date", "getDate", "setDate", TextModel.class);
    public static final NamedFieldKey awayTeamLogo = new NamedFieldKey("awayTeamLogo", "getAwayTeamLogo", "setAwayTeamLogo", ImageSource.class);
    public static final NamedFieldKey awayTeamName = new NamedFieldKey("awayTeamName", "getAwayTeamName", "setAwayTeamName", TextModel.class);
    public static final NamedFieldKey awayTeamScore = new NamedFieldKey("awayTeamScore", "getAwayTeamScore", "setAwayTeamScore", TextModel.class);
    public static final NamedFieldKey homeTeamLogo = new NamedFieldKey("homeTeamLogo", "getHomeTeamLogo", "setHomeTeamLogo", ImageSource.class);
    public static final NamedFieldKey homeTeamName = new NamedFieldKey("homeTeamName", "getHomeTeamName", "setHomeTeamName", TextModel.class);
    public static final NamedFieldKey homeTeamScore = new NamedFieldKey("homeTeamScore", "getHomeTeamScore", "setHomeTeamScore", TextModel.class);
    public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, so the set of tracked fields is fixed. DirtyTrackedModel receives the fields
     * in the order listed here.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
        date,
        awayTeamLogo,
        awayTeamName,
        awayTeamScore,
        homeTeamLogo,
        homeTeamName,
        homeTeamScore,
        tapAction,
        isHidden));

    public GameItemProperties(BaseGameItem receiver, boolean calculateValuesDirtyAfterUpdate, boolean trackProperties)
    {
        super(receiver, calculateValuesDirtyAfterUpdate, trackProperties, propertyFields);
    }
}

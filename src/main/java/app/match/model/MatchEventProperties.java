/*
 * Declares the field keys of a match event model and passes them, in a fixed order, to the
 * dirty-tracking base class. Each key pairs a field name with getter and setter method names and a
 * value type: ImageSource for the three images, TextModel for the three texts, and Boolean for the
 * hidden flag.
 */
package app.match.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class MatchEventProperties extends DirtyTrackedModel {
    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", (Class<Object>) (Class) ImageSource.class);

    public static final NamedFieldKey bigTeamLogo = new NamedFieldKey("bigTeamLogo", "getBigTeamLogo", "setBigTeamLogo", (Class<Object>) (Class) ImageSource.class);

    public static final NamedFieldKey playerName = new NamedFieldKey("playerName", "getPlayerName", "setPlayerName", (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey penaltyInfo = new NamedFieldKey("penaltyInfo", "getPenaltyInfo", "setPenaltyInfo", (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey time = new NamedFieldKey("time", "getTime", "setTime", (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey teamLogo = new NamedFieldKey("teamLogo", "getTeamLogo", "setTeamLogo", (Class<Object>) (Class) ImageSource.class);

    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

    /**
     * The seven keys are listed here in an order that differs from the interface's getter order,
     * and the base constructor receives them in this order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {MatchEventProperties.image, MatchEventProperties.bigTeamLogo, MatchEventProperties.playerName, MatchEventProperties.penaltyInfo, MatchEventProperties.time, MatchEventProperties.teamLogo, MatchEventProperties.isHidden}));

    /**
     * The base class receives the concrete view model as the store these keys describe.
     */
    public MatchEventProperties(MatchEventViewModel store, boolean includeDirtyTracking, boolean useBeanNamingConventions) {
        super(store, includeDirtyTracking, useBeanNamingConventions, propertyFields);
    }
}

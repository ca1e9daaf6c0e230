/*
 * Declares the six keys TeamViewModelImpl stores: logo, code, position, clinch indicator, tap
 * action and a hidden flag. Each key carries its property name, accessor names and value type. The
 * ordered, unmodifiable key list goes to DirtyTrackedModel together with the owning model.
 */
package app.standings3;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import action.Action;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares the property keys of TeamViewModelImpl.
 */
public class TeamProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<ImageSource> teamLogo = new NamedFieldKey<>("teamLogo", "teamLogo", "setTeamLogo", ImageSource.class);

    public static final NamedFieldKey<TextModel> teamCode = new NamedFieldKey<>("teamCode", "teamCode", "setTeamCode", TextModel.class);

    public static final NamedFieldKey<TextModel> teamPosition = new NamedFieldKey<>("teamPosition", "teamPosition", "setTeamPosition", TextModel.class);

    public static final NamedFieldKey<TextModel> clinchIndicator = new NamedFieldKey<>("clinchIndicator", "clinchIndicator", "setClinchIndicator", TextModel.class);

    /**
     * The tap key has a getter and setters in TeamViewModelImpl, but TeamViewModel does not expose
     * it.
     */
    public static final NamedFieldKey<Action> tap = new NamedFieldKey<>("tap", "getTap", "setTap", Action.class);

    /**
     * TeamViewModelImpl.prepare writes a default for this key when it is unset.
     */
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Order follows the declarations above, and the list cannot be changed after creation.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(teamLogo, teamCode, teamPosition, clinchIndicator, tap, isHidden));

    public TeamProperties(TeamViewModelImpl teamViewModelImpl, boolean observable, boolean dynamic) {
        super(teamViewModelImpl, observable, dynamic, propertyFields);
    }
}

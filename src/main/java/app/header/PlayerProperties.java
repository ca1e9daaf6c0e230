/*
 * Declares the keys for the player header: loading flag, info-box view model, action shot image,
 * stats label pair and team leader label. It registers them, in that order, with DirtyTrackedModel
 * along with the owning view model and its dirty and notify flags.
 */
package app.header;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.standings2.LabelPair;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PlayerProperties extends DirtyTrackedModel {

    /**
     * Accessor names follow the boolean style, isLoading and setIsLoading.
     */
    public static final NamedFieldKey isLoading = new NamedFieldKey("isLoading", "isLoading", "setIsLoading", (Class) Boolean.class);
    /**
     * Typed with app.recycler.PlayerViewModel, a different type from the PlayerViewModel in this
     * package, so the name stays fully qualified.
     */
    public static final NamedFieldKey playerInfoBoxViewModel = new NamedFieldKey("playerInfoBoxViewModel", "getPlayerInfoBoxViewModel", "setPlayerInfoBoxViewModel", (Class) app.recycler.PlayerViewModel.class);
    public static final NamedFieldKey actionShot = new NamedFieldKey("actionShot", "getActionShot", "setActionShot", (Class) ImageSource.class);
    public static final NamedFieldKey statsLabelPair = new NamedFieldKey("statsLabelPair", "getStatsLabelPair", "setStatsLabelPair", (Class) LabelPair.class);
    public static final NamedFieldKey teamLeaderLabel = new NamedFieldKey("teamLeaderLabel", "getTeamLeaderLabel", "setTeamLeaderLabel", (Class) TextModel.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(isLoading, playerInfoBoxViewModel, actionShot, statsLabelPair, teamLeaderLabel));

    public PlayerProperties(PlayerViewModelImpl viewModel, boolean dirty, boolean notify) {
        super(viewModel, dirty, notify, propertyFields);
    }

}

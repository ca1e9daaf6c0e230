/*
 * Declares the three field keys of a player row, playerInfoBox, playerImage and tapAction, each
 * carrying its name, accessor names and value type. They are handed to DirtyTrackedModel in that
 * fixed order.
 */
package app.roster;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import app.button.Image;
import app.recycler.PlayerViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PlayerProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<PlayerViewModel> playerInfoBox = new NamedFieldKey<>("playerInfoBox", "getPlayerInfoBox", "setPlayerInfoBox", PlayerViewModel.class);
    public static final NamedFieldKey<Image> playerImage = new NamedFieldKey<>("playerImage", "getPlayerImage", "setPlayerImage", Image.class);
    public static final NamedFieldKey<Action> tapAction = new NamedFieldKey<>("tapAction", "getTapAction", "setTapAction", Action.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Unmodifiable, so the key set cannot change after class initialization. Any key left out
        // of this list is not passed to DirtyTrackedModel, even if it is declared as a field
        // above.
        propertyFields = Collections.unmodifiableList(Arrays.asList(PlayerProperties.playerInfoBox, PlayerProperties.playerImage, PlayerProperties.tapAction));
    }

    public PlayerProperties(PlayerItemBase viewModel, boolean deepCopy, boolean transaction) {
        super(viewModel, deepCopy, transaction, propertyFields);
    }
}

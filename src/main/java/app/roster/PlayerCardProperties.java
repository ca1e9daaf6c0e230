/*
 * Lists the four bindable properties of a player card: action shot image, player info box, title
 * and season name. Each key gives a field name, accessor names and a value type. The read-only
 * list is passed, with the card model, to the dirty-tracking base class.
 */
package app.roster;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.recycler.PlayerViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PlayerCardProperties extends DirtyTrackedModel {
    public static final NamedFieldKey actionShot = new NamedFieldKey("actionShot", "getActionShot",
            "setActionShot", ImageSource.class);
    public static final NamedFieldKey playerInfoBoxViewModel = new NamedFieldKey("playerInfoBoxViewModel",
            "getPlayerInfoBoxViewModel", "setPlayerInfoBoxViewModel", PlayerViewModel.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle",
            "setTitle", TextModel.class);
    public static final NamedFieldKey seasonName = new NamedFieldKey("seasonName", "getSeasonName",
            "setSeasonName", TextModel.class);
    /**
     * Static and unmodifiable, so every PlayerCardProperties created shares this same list
     * instance and key order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            actionShot, playerInfoBoxViewModel, title, seasonName));

    public PlayerCardProperties(PlayerCardViewModelImpl model, boolean weak, boolean singleThreaded) {
        super(model, weak, singleThreaded, propertyFields);
    }
}

/*
 * A diffable roster row exposing a player's info box, action shot and tap action.
 */
package app.roster;

import action.Action;
import app.button.DiffItem;
import app.button.ImageSource;
import app.recycler.PlayerViewModel;

public interface PlayerRowViewModel extends DiffItem {
    PlayerViewModel getPlayerInfoBox();

    ImageSource getActionShot();

    Action getActions();
}

/*
 * Declares what a player-details view model exposes: the selected index, left and right click
 * handlers, the per-player route list and a close button.
 */
package app.playerdetails;

import java.util.List;

import items.BindableItem;
import app.button.ObservableView;
import app.indicator.ButtonViewModel;

public interface PlayerDetailsContract extends ObservableView, BindableItem {
    int getSelectedIndex();

    void onLeftClicked();

    void onRightClicked();

    List getPlayerDetailsRouteList();

    ButtonViewModel getCloseButton();
}

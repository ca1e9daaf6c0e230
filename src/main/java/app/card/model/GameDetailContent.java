/*
 * Contract for the game detail model: it exposes a game card and a sponsor, and is bindable and
 * refreshable.
 */
package app.card.model;

import app.game.model.GameListItem;
import app.ui.cell.Refreshable;
import bindable.BindableModel;
import items.BindableItem;

public interface GameDetailContent extends BindableModel, BindableItem, Refreshable {
    GameListItem getGameCard();

    SponsorItem getSponsor();
}

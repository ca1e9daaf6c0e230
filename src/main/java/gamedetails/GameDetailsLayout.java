/*
 * Read side of the game-details screen: six typed getters for its child components, plus the
 * observable and bindable contracts inherited from ObservableView and BindableItem.
 */
package gamedetails;

import app.boxscore.BoxScoreItem;
import app.button.ObservableView;
import app.card.model.GameDetailContent;
import app.cards.ListViewModel;
import items.BindableItem;
import app.indicator.ButtonViewModel;

import game.coverage.CoverageViewModel;

public interface GameDetailsLayout extends ObservableView, BindableItem {
    ListViewModel getSeldeZa();

    GameDetailContent getHeader();

    ButtonViewModel getBackButton();

    BoxScoreItem getSummary();

    app.gamedetails2.GameDetailsTab getStats();

    CoverageViewModel getCoverage();
}

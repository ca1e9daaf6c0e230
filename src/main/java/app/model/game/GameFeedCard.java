/*
 * Contract for a bindable feed entry that shows a game card with tap, game and fan pulse actions,
 * and also serves as a diff item and presenter.
 */
package app.model.game;

import action.Action;

import bindable.BindableModel;

import app.button.DiffItem;

import app.feed3.BellCenterPresenter;

import app.game.model.GameListItem;

import app.indicator.ButtonViewModel;

public interface GameFeedCard extends BindableModel, DiffItem, BellCenterPresenter {

    ButtonViewModel getFanPulseButton();

    Action getTapAction();

    GameListItem getGameCard();

    ButtonViewModel getGameButton();
}

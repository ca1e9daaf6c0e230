/*
 * Read side of a predictor item, adding typed getters for its label, button, title and game
 * summary to the binding, feed and refresh contracts.
 */
package predictor;

import bindable.BindableModel;

import feed.FeedItemPresenter;

import app.game.model.GameSummary;

import app.model.LabelContent;

import app.model.state.TextModel;

import app.button.ButtonState;
import app.button.Refreshable;

public interface PredictorItem extends BindableModel, FeedItemPresenter, Refreshable {
    LabelContent getPresentedBy();
    ButtonState getActionButton();
    TextModel getTitle();
    GameSummary getWinner();
}

/*
 * Bindable contract for a prediction entry: title and vote-count text, a winner summary,
 * first-goal buttons and a predictor button state.
 */
package app.scoreboard2;

import bindable.BindableModel;
import app.button.ButtonState;
import app.game.model.GameSummary;
import app.model.state.TextModel;

public interface PredictionItem extends BindableModel {
    TextModel getVoteCount();

    TitledButtonsModel getFirstGoal();

    TextModel getTitle();

    GameSummary getWinner();

    ButtonState getPredictorButton();
}

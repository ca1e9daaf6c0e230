/*
 * One poll card's view state: its CardType, content for the question, result and error cases, a
 * secondary action, an icon and dismiss().
 */
package app.model;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;

public interface CardViewState {
    PollCardContent getResult();

    HasBackButton getError();

    CardType getState();

    ChoiceQuestionItem getQuestion();

    ButtonViewModel getSecondaryAction();

    ImageSource getIcon2();

    void dismiss();
}

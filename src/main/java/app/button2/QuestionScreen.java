/*
 * Contract for the question screen's view state: the current QuestionState plus the content for
 * each phase (open question, closed feedback, answer confirmation and error), along with the
 * question text, countdown, background image, points and sponsor.
 */
package app.button2;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.cell.LogoItem;
import app.viewmodel2.ViewModel2;

public interface QuestionScreen extends ViewModel2, Observable {

    OpenQuestion getQuestionOpen();

    TextModel getCountdown();

   PointsViewState getClub1909Points();

   AnswerFeedback getQuestionClosed();

    ErrorState2 getError();

    TextModel getQuestion();

    QuestionState getState();

    ChoiceDialog getQuestionAnswerConfirmation();

    ImageSource getCountdownBackgroundImage();

   LogoItem getSponsor();
}

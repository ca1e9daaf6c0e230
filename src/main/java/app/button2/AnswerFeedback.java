/*
 * Read-only, bindable view model exposing the no-answer message, the user's answer and the correct
 * answer.
 */
package app.button2;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

public interface AnswerFeedback extends ViewModel2, Observable {
    SeldeZaQuestionView getNoAnswer();

    AnswerContent getUserAnswer();

    AnswerContent getCorrectAnswer();
}

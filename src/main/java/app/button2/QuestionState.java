/*
 * Phases of the question screen, stored under the state key of QuestionScreenModel.
 */
package app.button2;

public enum QuestionState {

    LOADING, ERROR, QUESTION_OPEN,
    QUESTION_ANSWER_CONFIRMATION,
    QUESTION_CLOSED
}

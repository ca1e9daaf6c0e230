/*
 * Callback contract for quiz question events (card loading, choice selection and change,
 * submission, hints, retries and survey answers), each tied to the QuizQuestion involved.
 */
package app.model;

public interface QuestionEventListener {

    void onLoaded(CardType cardType);

    void onSurveyAnswered(QuizQuestion question, String selection);

    void onChoiceSelected(QuizQuestion question, String type);

    void onSubmit(QuizQuestion question);

    void onHintRequested(QuizQuestion question, String type);

    void onChoiceChanged(QuizQuestion question, String type);

    void onRetry(QuizQuestion question, String identifier);
}

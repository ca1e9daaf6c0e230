/*
 * Lists the three kinds of quiz question a QuizQuestion can report.
 */
package app.model;

public enum QuestionType {
    ODD,
    PHOTO,
    TRIVIA
}

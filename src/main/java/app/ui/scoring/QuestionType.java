/*
 * Kinds of question page, one for each QuestionImpl constructor.
 */
package app.ui.scoring;

public enum QuestionType {
    INFO, SCORE, GENERIC_MULTI_CHOICES, FIRST_SCORER, SUBMISSION, LOCKED
}

/*
 * Question kinds that a challenge can be unavailable for, mapped from graph post types.
 */
package app.model.quiz;

public enum QuestionCategory {
    ODD, PHOTO, ROSTER, TRIVIA
}

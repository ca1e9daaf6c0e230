/*
 * Size variant of a challenge card, chosen through ChallengeTypeInput.
 */
package app.model.quiz;

public enum ChallengeSize {
    SMALL, LARGE
}

/*
 * Names the two kinds of prediction card that the presenter can build.
 */
package app.prediction;

public enum CardType {
    NEXT_GOAL,
    ON_THE_FLY
}

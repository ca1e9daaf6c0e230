/*
 * Thirteen play event kinds; reordering them changes each constant's ordinal.
 */
package app.scoreboard2;

public enum PlayEventType {
    ACTION,
    PENALTY,
    GOAL,
    SHOOTOUT,
    STOPPAGE,
    PERIOD_START,
    CUSTOM,
    QUESTION,
    EMPTY,
    AD,
    PREDICTOR_STATS,
    POST_GAME_QUIZ,
    ON_THE_FLY
}

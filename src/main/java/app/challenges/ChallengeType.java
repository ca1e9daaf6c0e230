package app.challenges;

/**
 * Kinds of challenge that a ChallengeModel records under its type key.
 */
public enum ChallengeType {
    AD,
    DAILY_QUIZ,
    PREDICTOR,
    POST_GAME_QUIZ,
    RENDEZ_VOUS,
    SURPRISE,
    ON_THE_FLY
}

package app.challenges;

/**
 * Sections passed as an argument to several ChallengeListener callbacks.
 */
public enum FeedSection {
    CHALLENGE_SECTION,
    FEED,
    GAME_FEED
}

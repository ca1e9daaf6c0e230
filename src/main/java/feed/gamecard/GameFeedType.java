/*
 * Feed contexts an on-the-fly item can appear in; only CHALLENGES skips the next-game lookup.
 */
package feed.gamecard;

public enum GameFeedType {
    NEWS_FEED,
    PLAY_BY_PLAY,
    CHALLENGES
    ;

    public boolean isNextGameInfoNeeded() {
        return this != CHALLENGES;
    }
}

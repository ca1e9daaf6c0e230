/*
 * The kinds of feed card; AbstractFeedItem stores one under its type property.
 */
package app.feed3;

public enum FeedItemType {
    ARTICLE,
    VIDEO,
    CUSTOM,
    SPONSOR,
    AD,
    DOSSIER,
    GAME,
    COLLAPSED_GAME,
    DAILY_QUIZ,
    DAILY_VIEWING,
    PREDICTOR,
    POST_GAME_QUIZ,
    PUNCTUAL,
    ON_THE_FLY,
    BELL_CENTRE_LINKS
}

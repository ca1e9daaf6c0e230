/*
 * Kind of feed entry; DossierCard switches on it when a card is tapped.
 */
package app.dossier.feed;

public enum FeedItemType {
    ARTICLE,
    VIDEO,
    CUSTOM
}

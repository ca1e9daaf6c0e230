/*
 * Two layout sizes, read back by CarouselModel as its layout style.
 */
package app.dossier.feed;

public enum CardSize {
    SMALL,
    BIG
}

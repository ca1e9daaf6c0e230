/*
 * Article tile size, stored under ArticleProperties.type.
 */
package app.list;

public enum TileSize {
    BIG,
    SMALL
}

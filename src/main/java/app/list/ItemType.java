/*
 * Feed row kind; FeedItemImpl counts any two AD rows as the same.
 */
package app.list;

public enum ItemType {
    ARTICLE,
    AD
}

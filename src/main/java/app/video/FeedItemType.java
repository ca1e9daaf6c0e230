/*
 * The kinds of feed entry: a video or an ad.
 */
package app.video;

public enum FeedItemType {
    VIDEO,
    AD
}

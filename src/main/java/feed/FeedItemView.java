package feed;

/**
 * A view (holder) of the feed that shows one item.
 */
public interface FeedItemView {
}

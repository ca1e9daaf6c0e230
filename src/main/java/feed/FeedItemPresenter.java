package feed;

/**
 * Presenter of one feed item: the feed hands it the view that shows the item.
 */
public interface FeedItemPresenter {

    void attachView(FeedItemView view);
}

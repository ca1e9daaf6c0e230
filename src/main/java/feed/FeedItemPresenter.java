package feed;

import app.feed3.BellCenterPresenter;

/**
 * Presenter of one feed item: the feed's card presenter (BellCenterPresenter), which the feed
 * hands the view that shows the item.
 */
public interface FeedItemPresenter extends BellCenterPresenter {
}

/*
 * A diffable feed entry that exposes its ad, its video and its entry type.
 */
package app.video;

import ads.AdsHolder;
import app.button.DiffItem;

public interface FeedItem extends DiffItem {

    AdsHolder getAd();

    VideoPage getVideo();

    FeedItemType getType();
}

/*
 * Feed row: its kind and the article or ad it carries.
 */
package app.list;

import ads.AdsHolder;
import app.button.DiffItem;

public interface FeedItem extends DiffItem {
    AdsHolder getAd();

    ArticleItem getArticle();

    ItemType getType();
}

/*
 * Field keys for feed rows, read and written by AbstractFeedItem through its typed accessors.
 */
package app.list;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;

public class FeedItemProperties extends DirtyTrackedModel {
    /**
     * Stores an ItemType, unlike ArticleProperties.type, which stores a TileSize.
     */
    public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", ItemType.class);
    public static final NamedFieldKey article = new NamedFieldKey("article", "getArticle", "setArticle", ArticleItem.class);
    public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);

    /**
     * Unmodifiable key list in type, article, ad order, passed with the reset value and flags to
     * DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(type, article, ad));

    public FeedItemProperties(AbstractFeedItem resetValue, boolean recursive, boolean onlyDirties) {
        super(resetValue, recursive, onlyDirties, propertyFields);
    }
}

/*
 * Field keys for the news list, used by NewsListImpl's accessors, builder and defaults.
 */
package app.list;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;

public class NewsListProperties extends DirtyTrackedModel {
    public static final NamedFieldKey articles = new NamedFieldKey("articles", "getArticles", "setArticles", List.class);
    public static final NamedFieldKey sideAd = new NamedFieldKey("sideAd", "getSideAd", "setSideAd", AdsHolder.class);
    /**
     * The getter name is isHidden rather than getIsHidden, matching NewsListImpl.isHidden().
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, ordered articles, sideAd, isHidden, and handed to DirtyTrackedModel with the
     * constructor's flags.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(articles, sideAd, isHidden));

    public NewsListProperties(NewsListImpl resetValue, boolean recursive, boolean onlyDirties) {
        super(resetValue, recursive, onlyDirties, propertyFields);
    }
}

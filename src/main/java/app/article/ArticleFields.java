/*
 * Declares the field keys that ArticleModel reads and writes. Each key pairs a property name with
 * getter and setter method names and a value class. The ordered key list goes to DirtyTrackedModel
 * together with an ArticleModel source.
 */
package app.article;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import scratch.binding.DirtyTrackedModel;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class ArticleFields extends DirtyTrackedModel {

    /**
     * The double cast turns a concrete class literal into a Class<Object>, which a direct cast
     * from Class<ImageSource> would not compile.
     */
    public static final NamedFieldKey articleImage = new NamedFieldKey("articleImage", "getArticleImage", "setArticleImage", (Class<Object>) (Class<?>) ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class<?>) TextModel.class);
    public static final NamedFieldKey subtitle = new NamedFieldKey("subtitle", "getSubtitle", "setSubtitle", (Class<Object>) (Class<?>) TextModel.class);
    public static final NamedFieldKey author = new NamedFieldKey("author", "getAuthor", "setAuthor", (Class<Object>) (Class<?>) TextModel.class);
    public static final NamedFieldKey clockTime = new NamedFieldKey("clockTime", "getClockTime", "setClockTime", (Class<Object>) (Class<?>) HeaderItem.class);
    public static final NamedFieldKey shareButton = new NamedFieldKey("shareButton", "getShareButton", "setShareButton", (Class<Object>) (Class<?>) ButtonViewModel.class);
    public static final NamedFieldKey tags = new NamedFieldKey("tags", "getTags", "setTags", (Class<Object>) (Class<?>) List.class);
    public static final NamedFieldKey bodyBlocks = new NamedFieldKey("bodyBlocks", "getBodyBlocks", "setBodyBlocks", (Class<Object>) (Class<?>) List.class);
    public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", (Class<Object>) (Class<?>) AdsHolder.class);
    /**
     * The getter name here is isHidden rather than getIsHidden, matching ArticleModel.isHidden().
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class<?>) Boolean.class);
    /**
     * The superclass receives the keys in this order; the wrapper is unmodifiable, so any attempt
     * to set, add or remove entries throws UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(articleImage, title, subtitle, author, clockTime, shareButton, tags, bodyBlocks, ad, isHidden));

    /**
     * Passes the source model and both initialization flags to the superclass unchanged, along
     * with the shared key list.
     */
    public ArticleFields(ArticleModel source, boolean initialized, boolean initialInitialization) {
        super(source, initialized, initialInitialization, propertyFields);
    }
}

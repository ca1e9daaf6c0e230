/*
 * Field keys for article tiles, used by ArticleItemImpl's getters and builder and handed as a list
 * to DirtyTrackedModel.
 */
package app.list;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;
import app.model.state.TextModel;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.viewmodel2.NamedFieldKey;

public class ArticleProperties extends DirtyTrackedModel {
    /**
     * Each key pairs a property name with its getter and setter names and the value class stored
     * under it.
     */
    public static final NamedFieldKey articleImage = new NamedFieldKey("articleImage", "getArticleImage", "setArticleImage", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey author = new NamedFieldKey("author", "getAuthor", "setAuthor", TextModel.class);
    public static final NamedFieldKey clockTime = new NamedFieldKey("clockTime", "getClockTime", "setClockTime", HeaderItem.class);
    public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
    public static final NamedFieldKey indicatorImage = new NamedFieldKey("indicatorImage", "getIndicatorImage", "setIndicatorImage", ImageSource.class);
    public static final NamedFieldKey readMore = new NamedFieldKey("readMore", "getReadMore", "setReadMore", TextModel.class);
    public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", TileSize.class);
    /**
     * Unmodifiable, so adding or removing keys at runtime throws UnsupportedOperationException;
     * the order here is the one passed to DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(articleImage, title, author, clockTime, tapAction, indicatorImage, readMore, type));


    /**
     * The reset value and the recursion and dirty-only flags are forwarded unchanged, together
     * with this class's key list.
     */
    public ArticleProperties(ArticleItemImpl resetValue, boolean recursive, boolean onlyDirties) {
        super(resetValue, recursive, onlyDirties, propertyFields);
    }
}

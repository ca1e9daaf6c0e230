/*
 * Declares the field keys of an article item, each pairing a property name with getter and setter
 * names and a value type, and passes the list of all nine keys to the DirtyTrackedModel
 * constructor.
 */
package article;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.HeaderItem;
import app.button.ImageSource;
import app.model.state.TextModel;
import action.Action;
import scratch.binding.DirtyTrackedModel;

public class ArticleProperties extends DirtyTrackedModel {
    public static final NamedFieldKey articleImage;
    public static final NamedFieldKey title;
    public static final NamedFieldKey subtitle;
    public static final NamedFieldKey author;
    public static final NamedFieldKey clockTime;
    public static final NamedFieldKey indicatorImage;
    public static final NamedFieldKey readMore;
    public static final NamedFieldKey tapAction;
    public static final NamedFieldKey isHidden;
    /**
     * Unmodifiable and in declaration order; a new key has to be added to this list as well as
     * declared, or the base constructor never receives it.
     */
    public static final List<? extends NamedFieldKey> propertyFields;

    public ArticleProperties(BaseArticleItem model, boolean includeFieldKeys, boolean includeNamedFields) {
        // The static block fills propertyFields when the class is initialized, so the list is
        // ready before the first constructor call passes it to super.
        super(model, includeFieldKeys, includeNamedFields, propertyFields);
    }

    static {
        articleImage = new NamedFieldKey("articleImage", "getArticleImage", "setArticleImage", ImageSource.class);
        title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
        subtitle = new NamedFieldKey("subtitle", "getSubtitle", "setSubtitle", TextModel.class);
        author = new NamedFieldKey("author", "getAuthor", "setAuthor", TextModel.class);
        clockTime = new NamedFieldKey("clockTime", "getClockTime", "setClockTime", HeaderItem.class);
        indicatorImage = new NamedFieldKey("indicatorImage", "getIndicatorImage", "setIndicatorImage", ImageSource.class);
        readMore = new NamedFieldKey("readMore", "getReadMore", "setReadMore", TextModel.class);
        tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
        // Unlike the other keys, its getter name has no get prefix and its type is Boolean.
        isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
        propertyFields = Collections.unmodifiableList(Arrays.asList(articleImage, title, subtitle, author, clockTime, indicatorImage, readMore, tapAction, isHidden));
    }
}

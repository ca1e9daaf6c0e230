/*
 * Field keys for an HTML block: the text and the isHidden flag, each with getter and setter names
 * and a value class, passed to DirtyTrackedModel as a fixed list.
 */
package app.article;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.viewmodel2.NamedFieldKey;

public class HtmlBlockFields extends DirtyTrackedModel {

    public static final NamedFieldKey htmlText = new NamedFieldKey("htmlText", "getHtmlText", "setHtmlText", (Class<Object>) (Class<?>) String.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class<?>) Boolean.class);
    /**
     * Unmodifiable list holding the two keys in this order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(htmlText, isHidden));

    public HtmlBlockFields(HtmlBlockModel source, boolean initialized, boolean initialInitialization) {
        super(source, initialized, initialInitialization, propertyFields);
    }
}

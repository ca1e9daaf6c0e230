/*
 * Declares the keyed fields of a content item, pairing each property name with getter and setter
 * names and a value class. The ordered list goes to DirtyTrackedModel together with a
 * ContentItemModel source.
 */
package app.article;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;
import app.media.card.ImageCard;
import app.media.card.VideoCard;
import app.video.VideoPage;
import app.viewmodel2.NamedFieldKey;

public class ContentItemFields extends DirtyTrackedModel {

    /**
     * ContentType enum values are stored under this key; like the others, it uses the double cast
     * to obtain a Class<Object>.
     */
    public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", (Class<Object>) (Class<?>) ContentType.class);
    public static final NamedFieldKey htmlBlock = new NamedFieldKey("htmlBlock", "getHtmlBlock", "setHtmlBlock", (Class<Object>) (Class<?>) HtmlBlock.class);
    public static final NamedFieldKey imageBlock = new NamedFieldKey("imageBlock", "getImageBlock", "setImageBlock", (Class<Object>) (Class<?>) ImageCard.class);
    public static final NamedFieldKey video = new NamedFieldKey("video", "getVideo", "setVideo", (Class<Object>) (Class<?>) VideoPage.class);
    public static final NamedFieldKey youtubeBlock = new NamedFieldKey("youtubeBlock", "getYoutubeBlock", "setYoutubeBlock", (Class<Object>) (Class<?>) VideoCard.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", (Class<Object>) (Class<?>) Action.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class<?>) Boolean.class);
    /**
     * Seven keys in declaration order; the wrapper is unmodifiable, so any attempt to change the
     * list throws UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(type, htmlBlock, imageBlock, video, youtubeBlock, tap, isHidden));

    /**
     * Forwards the source item and both initialization flags to the superclass unchanged, together
     * with this class's key list.
     */
    public ContentItemFields(ContentItemModel source, boolean initialized, boolean initialInitialization) {
        super(source, initialized, initialInitialization, propertyFields);
    }
}

/*
 * Defines the keys under which AbstractFeedCard stores its values, each naming the property, its
 * getter and setter and the expected value class, and gathers them into one fixed list handed to
 * DirtyTrackedModel.
 */
package app.dossier.feed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.HeaderItem;
import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import action.Action;

import scratch.binding.DirtyTrackedModel;

public class CardPropertyFields extends DirtyTrackedModel {
    /**
     * The double cast through raw Class lets a Class<ImageSource> be passed where Class<Object> is
     * required; generics are erased, so nothing changes at run time.
     */
    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", (Class<Object>) (Class)ImageSource.class);
    public static final NamedFieldKey clockTime = new NamedFieldKey("clockTime", "getClockTime", "setClockTime", (Class<Object>) (Class)HeaderItem.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class)TextModel.class);
    public static final NamedFieldKey subTitle = new NamedFieldKey("subTitle", "getSubTitle", "setSubTitle", (Class<Object>) (Class)TextModel.class);
    public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", (Class<Object>) (Class)Action.class);
    public static final NamedFieldKey playIcon = new NamedFieldKey("playIcon", "getPlayIcon", "setPlayIcon", (Class<Object>) (Class)ImageSource.class);
    public static final NamedFieldKey analyticsTag = new NamedFieldKey("analyticsTag", "getAnalyticsTag", "setAnalyticsTag", (Class<Object>) (Class)String.class);
    /**
     * Unmodifiable, so callers cannot add or remove keys; the list reports the keys in the array
     * order given here.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{image, clockTime, title, subTitle, tapAction, playIcon, analyticsTag}));

    public CardPropertyFields(AbstractFeedCard model, boolean copyAll, boolean strict) {
        super(model, copyAll, strict, propertyFields);
    }
}

/*
 * Declares the three observable keys of a feed item (type, video, ad) with their accessor names
 * and value types. It passes them, together with a FeedItemBase, to DirtyTrackedModel, and
 * FeedItemBase's setters and getters use these same key objects.
 */
package app.video;

import ads.AdsHolder;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedItemProperties extends DirtyTrackedModel {

    public static final NamedFieldKey type = new NamedFieldKey(
            "type",
            "getType",
            "setType",
        (Class<Object>) (Class) FeedItemType.class
    );
    public static final NamedFieldKey video = new NamedFieldKey(
            "video",
            "getVideo",
            "setVideo",
        (Class<Object>) (Class) VideoPage.class
    );
    public static final NamedFieldKey ad = new NamedFieldKey(
            "ad",
            "getAd",
            "setAd",
        (Class<Object>) (Class) AdsHolder.class
    );

    /**
     * Unmodifiable list of all three keys, given to the superclass.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
        Arrays.asList(
            type,
            video,
            ad
        )
    );

    public FeedItemProperties(FeedItemBase model, boolean hasCallbacks, boolean remoteNotificationEnabled) {
        super(model, hasCallbacks, remoteNotificationEnabled, propertyFields);
    }
}

/*
 * Declares the ten observable keys of a video card, each with its property name, getter and setter
 * names and value type. They are registered for an ObservableVideoPage through DirtyTrackedModel.
 * Both bind paths of FeedVideoViewModel call a setter for each of the ten properties. Images use
 * ImageSource, visible text uses TextModel, and the two URLs are plain strings.
 */
package app.video;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeedVideoProperties extends DirtyTrackedModel {

    /**
     * Raw List type: the stored value is the list of tag buttons built for each video, so the key
     * does not check the element type.
     */
    public static final NamedFieldKey tags = new NamedFieldKey(
            "tags",
            "getTags",
            "setTags",
        (Class<Object>) (Class) List.class
    );
    /**
     * Set to a different resource icon for a bound video than for a placeholder card.
     */
    public static final NamedFieldKey placeholderImage = new NamedFieldKey(
            "placeholderImage",
            "getPlaceholderImage",
            "setPlaceholderImage",
        (Class<Object>) (Class) ImageSource.class
    );
    public static final NamedFieldKey thumbnailImage = new NamedFieldKey(
            "thumbnailImage",
            "getThumbnailImage",
            "setThumbnailImage",
        (Class<Object>) (Class) ImageSource.class
    );
    public static final NamedFieldKey channelLogo = new NamedFieldKey(
            "channelLogo",
            "getChannelLogo",
            "setChannelLogo",
        (Class<Object>) (Class) ImageSource.class
    );
    public static final NamedFieldKey channelName = new NamedFieldKey(
            "channelName",
            "getChannelName",
            "setChannelName",
        (Class<Object>) (Class) TextModel.class
    );
    /**
     * For a bound video this holds one text of the form date, bullet, duration.
     */
    public static final NamedFieldKey dateTimeDuration = new NamedFieldKey(
            "dateTimeDuration",
            "getDateTimeDuration",
            "setDateTimeDuration",
        (Class<Object>) (Class) TextModel.class
    );
    public static final NamedFieldKey title = new NamedFieldKey(
            "title",
            "getTitle",
            "setTitle",
        (Class<Object>) (Class) TextModel.class
    );
    public static final NamedFieldKey videoUrl = new NamedFieldKey(
            "videoUrl",
            "getVideoUrl",
            "setVideoUrl",
        (Class<Object>) (Class) String.class
    );
    /**
     * Built from the playback URL by AdTagBuilder on each bind.
     */
    public static final NamedFieldKey adTagUrl = new NamedFieldKey(
            "adTagUrl",
            "getAdTagUrl",
            "setAdTagUrl",
        (Class<Object>) (Class) String.class
    );
    public static final NamedFieldKey playImage = new NamedFieldKey(
            "playImage",
            "getPlayImage",
            "setPlayImage",
        (Class<Object>) (Class) ImageSource.class
    );

    /**
     * All ten keys, in an unmodifiable list.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
        Arrays.asList(
            tags,
            placeholderImage,
            thumbnailImage,
            channelLogo,
            channelName,
            dateTimeDuration,
            title,
            videoUrl,
            adTagUrl,
            playImage
        )
    );

    public FeedVideoProperties(ObservableVideoPage model, boolean hasCallbacks, boolean remoteNotificationEnabled) {
        super(model, hasCallbacks, remoteNotificationEnabled, propertyFields);
    }
}

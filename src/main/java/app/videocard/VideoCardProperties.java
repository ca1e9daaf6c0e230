/*
 * Declares the twelve property keys a video card stores and hands the full key list to the
 * superclass. Each key names the property, its getter, its setter and its value type.
 * BaseVideoCard's getters and Builder setters index the store by these same constants.
 */
package app.videocard;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class VideoCardProperties extends DirtyTrackedModel {

    /**
     * The value class recorded here is the type BaseVideoCard casts the stored value to when it
     * reads this key.
     */
    public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
    public static final NamedFieldKey clockTimeImage = new NamedFieldKey("clockTimeImage", "getClockTimeImage", "setClockTimeImage", ImageSource.class);
    public static final NamedFieldKey subtitle = new NamedFieldKey("subtitle", "getSubtitle", "setSubtitle", TextModel.class);
    public static final NamedFieldKey placeholderImage = new NamedFieldKey("placeholderImage", "getPlaceholderImage", "setPlaceholderImage", ImageSource.class);
    public static final NamedFieldKey thumbnailImage = new NamedFieldKey("thumbnailImage", "getThumbnailImage", "setThumbnailImage", ImageSource.class);
    public static final NamedFieldKey channelLogo = new NamedFieldKey("channelLogo", "getChannelLogo", "setChannelLogo", ImageSource.class);
    public static final NamedFieldKey channelName = new NamedFieldKey("channelName", "getChannelName", "setChannelName", TextModel.class);
    public static final NamedFieldKey dateTimeDuration = new NamedFieldKey("dateTimeDuration", "getDateTimeDuration", "setDateTimeDuration", TextModel.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey videoUrl = new NamedFieldKey("videoUrl", "getVideoUrl", "setVideoUrl", String.class);
    public static final NamedFieldKey adTagUrl = new NamedFieldKey("adTagUrl", "getAdTagUrl", "setAdTagUrl", String.class);
    public static final NamedFieldKey playImage = new NamedFieldKey("playImage", "getPlayImage", "setPlayImage", ImageSource.class);
    /**
     * A key left out of this list is not passed to the superclass, so adding a property means
     * adding its constant here as well. The list is read-only.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{tapAction, clockTimeImage, subtitle, placeholderImage, thumbnailImage, channelLogo, channelName, dateTimeDuration, title, videoUrl, adTagUrl, playImage}));

    /**
     * presenter is the card whose properties this model holds; the two flags pass straight through
     * to the superclass.
     */
    public VideoCardProperties(BaseVideoCard presenter, boolean isMutable, boolean useModelLocks) {
        super(presenter, isMutable, useModelLocks, propertyFields);
    }
}

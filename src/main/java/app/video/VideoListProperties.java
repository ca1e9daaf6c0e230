/*
 * Declares the three observable keys of a video section (videos, playback config, hidden flag)
 * with their accessor names and value types. They are registered for a VideoList through
 * DirtyTrackedModel. VideoList's builder, setters, getters and defaults all use these key objects.
 */
package app.video;

import app.viewmodel2.NamedFieldKey;

import app.content.VideoSectionData;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoListProperties extends DirtyTrackedModel {

    /**
     * Raw List type, so the key does not check the element type.
     */
    public static final NamedFieldKey videos = new NamedFieldKey(
            "videos",
            "getVideos",
            "setVideos",
        (Class<Object>) (Class) List.class
    );
    public static final NamedFieldKey videoPlaybackConfig = new NamedFieldKey(
            "videoPlaybackConfig",
            "getVideoPlaybackConfig",
            "setVideoPlaybackConfig",
        (Class<Object>) (Class) VideoSectionData.class
    );
    public static final NamedFieldKey isHidden = new NamedFieldKey(
            "isHidden",
            "isHidden",
            "setIsHidden",
        (Class<Object>) (Class) Boolean.class
    );

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
        Arrays.asList(
            videos,
            videoPlaybackConfig,
            isHidden
        )
    );

    public VideoListProperties(VideoList model, boolean hasCallbacks, boolean remoteNotificationEnabled) {
        super(model, hasCallbacks, remoteNotificationEnabled, propertyFields);
    }
}

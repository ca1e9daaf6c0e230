/*
 * Bindable model that exposes a video section's video list and playback config.
 */
package app.video;

import bindable.BindableModel;

import app.content.VideoSectionData;

import java.util.List;

public interface VideoListModel extends BindableModel {
    List getVideos();
    VideoSectionData getVideoPlaybackConfig();
}

/*
 * Contract for a diffable video card: its images, texts and ad tag URL, plus tracking hooks for
 * share, playback progress and playback completion.
 */
package app.video;

import app.button.DiffItem;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface VideoFeedView extends DiffItem {

    void trackShare();

    TextModel getSubtitle2();

    ImageSource getPlaceholderImage();

    TextModel getDescription();

    ImageSource getThumbnailImage();

    void trackPlaybackProgress(long progressState, long duration, boolean isOpenFullScreen);

    void trackPlaybackComplete(long duration, long position, boolean isOpenFullScreen);

    String getAdTagUrl();

    TextModel getTitle();

    String getDateTimeDuration();

    ImageSource getChannelLogo();

}

/*
 * Video card contract: joins the feed view, diff and presenter interfaces and adds tap action,
 * subtitle and clock image accessors.
 */
package app.videocard;

import action.Action;
import app.button.DiffItem;
import app.button.ImageSource;
import app.feed3.BellCenterPresenter;
import app.model.state.TextModel;
import app.video.VideoFeedView;

public interface VideoCard extends VideoFeedView, DiffItem, BellCenterPresenter {
    Action getTapAction();
    TextModel getSubtitle();
    ImageSource getClockTimeImage();
}

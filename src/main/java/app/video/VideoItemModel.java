/*
 * Bindable model for a video item's channel logo, channel name, tag buttons and play image.
 */
package app.video;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

import bindable.BindableModel;

public interface VideoItemModel extends BindableModel {
    ImageSource getChannelLogo();
    TextModel getChannelName();

    ButtonViewModel getTags();

    ImageSource getPlayImage();
}

/*
 * Bindable error content: an image, a retry button and a message.
 */
package app.button;

import bindable.BindableModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface ErrorState2 extends BindableModel {

    ImageSource getImage();

    ButtonViewModel getRetryButton();

    TextModel getMessage();
}

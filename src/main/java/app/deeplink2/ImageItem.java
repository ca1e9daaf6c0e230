/*
 * A focusable item exposing an image source and a text label.
 */
package app.deeplink2;

import app.button.ImageSource;
import app.model.state.TextModel;
import focus.Focusable;

public interface ImageItem extends Focusable {
    ImageSource getImage();

    TextModel getLabel();
}

/*
 * Read-only contract for an image with title, subtitle and a logo image, as a BindableModel.
 */
package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface TitledImageSource extends BindableModel {
    ImageSource getImage();
    TextModel getTitle();
    TextModel getSubTitle();
    ImageSource getHabsLogo();
}

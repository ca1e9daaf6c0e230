/*
 * Contract for a bindable model that exposes a text name and an image logo.
 */
package app.ui.cell;

import app.button.ImageSource;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface LogoItem extends BindableModel {
    TextModel getName();

    ImageSource getLogo();
}

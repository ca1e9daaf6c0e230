/*
 * Read-only contract for a promotional card: its action button, description text and image, on top
 * of the bindable model contract.
 */
package app.eventcard;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface EventCardContent extends BindableModel {

     ButtonViewModel getActionButton();

     TextModel getDescription();

     ImageSource getImage();
}

/*
 * Read-only view of a label: an icon image and a text.
 */
package app.model;

import bindable.BindableModel;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface LabelContent extends BindableModel {

    ImageSource getIcon();

    TextModel getLabel();
}

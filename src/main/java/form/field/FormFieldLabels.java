/*
 * Read access to a field's error label, its display flag and title label.
 */
package form.field;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface FormFieldLabels extends BindableModel {

    TextModel getErrorLabel();

    Boolean isDisplayErrorLabel();

    TextModel getTitleLabel();
}

/*
 * Read contract for an email form: an email field, a submit button and a description text,
 * extending BindableModel.
 */
package app.account.form;

import bindable.BindableModel;
import app.button.ButtonState;
import form.field.FormField;
import app.model.state.TextModel;

public interface EmailFormView extends BindableModel {
    FormField getEmailField();

    ButtonState getSubmitButton();

    TextModel getDescription();
}

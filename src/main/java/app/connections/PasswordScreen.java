/*
 * Observable view model contract for a password form: two form fields, a rules label, four rule
 * indicator images and the submit button state, all read-only.
 */
package app.connections;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.deeplink2.ImageItem;
import form.field.FormField;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface PasswordScreen extends ViewModel2, Observable {
    FormField getPasswordFormFieldText();

    ImageItem getNumericalRule();

    FormField getPasswordConfirmationFormFieldText();

    TextModel getPasswordRulesLabel();

    ButtonState getSubmitButton();

    ImageItem getCapitalLetterRule();

    ImageItem getPasswordLengthRule();

    ImageItem getSpecialCharacterRule();
}

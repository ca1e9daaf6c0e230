/*
 * Bindable read contract for the login screen: email and password fields, the auth error text, and
 * three buttons.
 */
package app.account.form;

import bindable.BindableModel;
import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

import form.field.FormField;

public interface LoginViewModel extends BindableModel {

    ButtonState getConnectButton();

    FormField getEmailField();

    ButtonViewModel getForgotPasswordButton();

    TextModel getErrorMessage();

    FormField getPasswordField();

    ButtonViewModel getRegisterButton();
}

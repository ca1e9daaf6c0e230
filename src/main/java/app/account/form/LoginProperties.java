/*
 * Lists the seven field keys behind the login view model. Each key names a property, its getter
 * and setter names, and the value type stored under it. The ordered list goes to DirtyTrackedModel
 * for a LoginViewModelBase owner.
 */
package app.account.form;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import form.field.FormField;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginProperties extends DirtyTrackedModel {
    /**
     * Typed FormField: the key stores the whole email field object, which getEmailField casts
     * back.
     */
    public static final NamedFieldKey emailFormFieldText = new NamedFieldKey("emailFormFieldText", "getEmailFormFieldText",
            "setEmailFormFieldText", FormField.class);

    public static final NamedFieldKey passwordFormFieldText = new NamedFieldKey("passwordFormFieldText", "getPasswordFormFieldText",
            "setPasswordFormFieldText", FormField.class);

    public static final NamedFieldKey errorMessage = new NamedFieldKey("errorMessage", "getErrorMessage",
            "setErrorMessage", TextModel.class);

    public static final NamedFieldKey connectButton = new NamedFieldKey("connectButton", "getConnectButton", "setConnectButton", ButtonState.class);

    public static final NamedFieldKey forgotPasswordButton = new NamedFieldKey("forgotPasswordButton", "getForgotPasswordButton", "setForgotPasswordButton", ButtonViewModel.class);

    public static final NamedFieldKey registerButton = new NamedFieldKey("registerButton", "getRegisterButton", "setRegisterButton", ButtonViewModel.class);

    /**
     * Read by LoginViewModelBase.isHidden and cast to Boolean there.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Made unmodifiable because this static list is shared by every instance; order follows the
     * declarations.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(emailFormFieldText, passwordFormFieldText, errorMessage, connectButton, forgotPasswordButton, registerButton, isHidden));


    /**
     * trackChanges and trackDirty are passed straight to DirtyTrackedModel together with the fixed
     * key list.
     */
    public LoginProperties(LoginViewModelBase owner, boolean trackChanges, boolean trackDirty) {
        super(owner, trackChanges, trackDirty, propertyFields);
    }
}

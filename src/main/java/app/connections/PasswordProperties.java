/*
 * Declares the eight keys of the password screen: two form fields, a rules label, four rule images
 * and a submit button state. The static list passes them in declaration order to
 * DirtyTrackedModel, together with a PasswordScreenImpl store and two flags. PasswordScreenImpl
 * reads and writes the same key objects.
 */
package app.connections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ButtonState;
import app.deeplink2.ImageItem;
import form.field.FormField;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PasswordProperties extends DirtyTrackedModel {
    /**
     * Each key pairs a field name and two accessor-name strings with its value class, which the
     * impl's casts must agree with.
     */
    public static final NamedFieldKey<FormField> passwordFormFieldText = new NamedFieldKey<>("passwordFormFieldText", "getPasswordFormFieldText", "setPasswordFormFieldText", FormField.class);
    public static final NamedFieldKey<FormField> passwordConfirmationFormFieldText = new NamedFieldKey<>("passwordConfirmationFormFieldText", "getPasswordConfirmationFormFieldText", "setPasswordConfirmationFormFieldText", FormField.class);
    public static final NamedFieldKey<TextModel> passwordRulesLabel = new NamedFieldKey<>("passwordRulesLabel", "getPasswordRulesLabel", "setPasswordRulesLabel", TextModel.class);
    public static final NamedFieldKey<ImageItem> passwordLengthRule = new NamedFieldKey<>("passwordLengthRule", "getPasswordLengthRule", "setPasswordLengthRule", ImageItem.class);
    public static final NamedFieldKey<ImageItem> capitalLetterRule = new NamedFieldKey<>("capitalLetterRule", "getCapitalLetterRule", "setCapitalLetterRule", ImageItem.class);
    public static final NamedFieldKey<ImageItem> numericalRule = new NamedFieldKey<>("numericalRule", "getNumericalRule", "setNumericalRule", ImageItem.class);
    public static final NamedFieldKey<ImageItem> specialCharacterRule = new NamedFieldKey<>("specialCharacterRule", "getSpecialCharacterRule", "setSpecialCharacterRule", ImageItem.class);
    public static final NamedFieldKey<ButtonState> submitButton = new NamedFieldKey<>("submitButton", "getSubmitButton", "setSubmitButton", ButtonState.class);

    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // The static initializer is placed after all eight fields, so each entry is already
        // assigned. A new key must also be added here, or DirtyTrackedModel will not receive it.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{
                passwordFormFieldText,
                passwordConfirmationFormFieldText,
                passwordRulesLabel,
                passwordLengthRule,
                capitalLetterRule,
                numericalRule,
                specialCharacterRule,
                submitButton
        }));
    }

    /**
     * Binds the tracked key list to one PasswordScreenImpl; the two flags are passed on unchanged.
     */
    public PasswordProperties(PasswordScreenImpl store, boolean override, boolean nullifyError) {
        super(store, override, nullifyError, propertyFields);
    }
}

/*
 * Lists the four field keys of the reset-password model (email field, description, submit button,
 * hidden flag), each with getter and setter names and a value type. The list goes to
 * DirtyTrackedModel for a BaseEmailFormViewModel owner.
 */
package app.account.form;

import app.button.ButtonState;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import form.field.FormField;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ResetPasswordProperties extends DirtyTrackedModel {
    public static final NamedFieldKey emailFormFieldText = new NamedFieldKey("emailFormFieldText", "getEmailFormFieldText", "setEmailFormFieldText", FormField.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey submitButton = new NamedFieldKey("submitButton", "getSubmitButton", "setSubmitButton", ButtonState.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * The array goes through Arrays.asList and is then made unmodifiable, so this shared static
     * list keeps its fixed order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{emailFormFieldText, description, submitButton, isHidden}));


    /**
     * trackChanges and trackDirty pass straight to DirtyTrackedModel along with the fixed key
     * list.
     */
    public ResetPasswordProperties(BaseEmailFormViewModel owner, boolean trackChanges, boolean trackDirty) {
        super(owner, trackChanges, trackDirty, propertyFields);
    }
}

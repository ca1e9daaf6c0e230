package binding;

import com.dordetro.app.common.form.EditTextFormField;

import form.field.FormField;

/**
 * Binding adapter that hands a form field's model to its EditTextFormField.
 */
public final class FormFieldBindings {
    private FormFieldBindings() {
    }

    public static void bindFormField(EditTextFormField view, FormField field) {
        if (field != null) {
            view.bind(field);
        }
    }
}

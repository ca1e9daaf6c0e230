/*
 * Adds form styling to the base EditText binding when the text field sits two levels inside an
 * EditTextFormField and its view model is a TextFieldState.
 */
package app.binding

import android.view.ViewGroup
import android.widget.EditText
import app.input.TextInput
import app.ui.binding.EditTextBinding
import com.dordetro.app.common.form.EditTextFormField
import form.field.TextFieldState

class EditTextFormBinder : EditTextBinding() {
    override fun bind(
        view: EditText,
        viewModel: TextInput
    ) {
        super.bind(view, viewModel)
        // Assumes the EditText's direct parent is a ViewGroup; the cast throws otherwise.
        val container = view.parent as ViewGroup
        val parent = container.parent
        if (parent is EditTextFormField && viewModel is TextFieldState) {
            FormFieldStyler.applyStyle(
                parent,
                viewModel
            )
        }
    }
}

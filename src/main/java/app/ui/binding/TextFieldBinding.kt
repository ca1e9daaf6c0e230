package app.ui.binding

import android.widget.EditText
import app.input.TextInput

/**
 * Binds a text input model to its field view; the base of EditTextBinding, which adds the text,
 * keyboard and action handling on top of the enabled state set here.
 */
interface TextFieldBinding {
    fun bind(view: EditText, viewModel: TextInput) {
        view.isEnabled = viewModel.isEnabled != false
    }
}

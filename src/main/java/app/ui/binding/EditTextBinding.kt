/*
 * Binds an EditText to a TextInput view model so that the view mirrors the model's text, colour,
 * hint, length limit, input type, return key, images and focus callbacks, and so that typing
 * writes back into the model. The abstract class extends the base binding's bind, reapplies each
 * model value only when it differs from the view's current one, and keeps the text watcher and
 * input-type subscription as tagged listeners on the view. Each bind releases the previous bind's
 * listeners before attaching new ones, so a recycled view serves only its latest model.
 */
package app.ui.binding

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.adapters.ListenerUtil
import app.input.InputType
import app.input.ReturnKeyType
import app.input.TextInput
import app.operation.MainThreadOperationQueue
import app.res.ListenerTag
import com.dralanor.scratch.core.event.SCRATCHObservable
import form.field.TextFieldProperties

abstract class EditTextBinding : TextFieldBinding {

    /**
     * Steps run in a set order: the old watcher is removed first and the new one attached last, so
     * the setText below does not echo back into any model's text.
     */
    override fun bind(view: EditText, viewModel: TextInput) {
        super.bind(view, viewModel)
        removeTextWatcher(view)

        viewModel.textColor?.also { textColor ->
            if (view.currentTextColor != textColor.intValue) {
                view.setTextColor(textColor.intValue)
            }
        }

        if (view.hint != viewModel.placeholderText) {
            view.hint = viewModel.placeholderText
        }

        viewModel.maximumLength?.also { maximumLength ->
            val filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maximumLength)
            )
            if (view.filters != null && view.filters.contentEquals(filters).not()) {
                view.filters = filters
            }
        }

        // Updates are delivered on the main thread because they change the view. The subscription
        // is kept on the view, and the previous bind's one is cancelled, so a rebound view follows
        // only its current view model.
        (ListenerUtil.trackListener(view, viewModel.observeProperty(TextFieldProperties.inputType)
            .observeOn(MainThreadOperationQueue.create())
            .subscribe { _, inputType -> applyInputType(view, inputType as InputType) }, ListenerTag.inputTypeSubscription) as SCRATCHObservable.CancellableToken?)?.cancel()

        // A return key type missing from imeActions (for example null) gives no option, leaving
        // the view's current imeOptions as they are.
        val imeOption = imeActions[viewModel.returnKeyType]
        if (imeOption != null && view.imeOptions != imeOption) {
            view.imeOptions = imeOption
        }

        // Replaces any previous focus listener; focus changes invoke the model's callbacks,
        // including the loss caused by hideKeyboard's clearFocus.
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.focusGained?.run()
            } else {
                viewModel.focusLost?.run()
            }
        }

        // When no resolver is registered both drawables are null, so the call below clears any
        // images from an earlier bind; top and bottom are cleared on every bind.
        val startImageDrawable = DrawableResolverHolder.getResolver()?.resolveDrawable(view.context, viewModel.startImage)
        val endImageDrawable = DrawableResolverHolder.getResolver()?.resolveDrawable(view.context, viewModel.endImage)
        view.setCompoundDrawablesWithIntrinsicBounds(startImageDrawable, null, endImageDrawable, null)

        // For example, with imeOptions set to IME_ACTION_DONE, pressing Done makes i equal to it,
        // so returnKeyTapped runs, the keyboard hides and the event is consumed; a hardware Enter
        // key-down also counts as a tap.
        view.setOnEditorActionListener { _, i, keyEvent ->
            if (i == view.imeOptions || (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                viewModel.returnKeyTapped?.run()
            }

            if (i != EditorInfo.IME_ACTION_NEXT) {
                hideKeyboard(view)
            }
            i != EditorInfo.IME_ACTION_NEXT // Not consuming the next action leaves it to the default handling
        }

        // Setting text only when it differs keeps the user's cursor still on rebinds with
        // unchanged text; after a real change the cursor goes to the end.
        if (view.text.toString() != viewModel.text) {
            view.setText(viewModel.text)
            view.setSelection(view.text.length)
        }

        attachTextWatcher(viewModel, view)
    }

    /**
     * Model input types absent from inputTypes leave the view's input type untouched, as does a
     * value already equal to the mapped flags.
     */
    open fun applyInputType(view: EditText, inputType: InputType) {
        inputTypes[inputType]?.also { androidInputType ->
            if (view.inputType != androidInputType) {
                // Restore the typeface after changing the input type
                val typeface = view.typeface

                view.inputType = androidInputType
                // Move cursor to the end of the text if has focus
                if (view.hasFocus()) {
                    view.setSelection(view.text.length)
                }

                view.typeface = typeface
            }
        }
    }

    /**
     * The watcher is tagged on the view so the next bind's removeTextWatcher can find and detach
     * it.
     */
    private fun attachTextWatcher(viewModel: TextInput, view: EditText) {
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Copies the whole current text into the model on every change, rather than
                // applying the start/count delta.
                viewModel.text = view.text.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
        }
        ListenerUtil.trackListener(view, textWatcher, ListenerTag.textWatcher)
        view.addTextChangedListener(textWatcher)

    }

    /**
     * Clearing focus first lets the focus listener report focusLost before the soft keyboard is
     * hidden for this view's window.
     */
    private fun hideKeyboard(view: View) {
        view.clearFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun removeTextWatcher(view: EditText) {
        (ListenerUtil.getListener(view, ListenerTag.textWatcher) as TextWatcher?)?.also {
            view.removeTextChangedListener(it)
        }
    }

    companion object {
        /**
         * Maps each model input type to Android input type flags, e.g. PASSWORD becomes the text
         * class combined with the password variation; EMAIL and EMAIL_USERNAME share one value.
         */
        private val inputTypes = mapOf(
            InputType.DEFAULT to android.text.InputType.TYPE_CLASS_TEXT,
            InputType.PASSWORD to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD),
            InputType.PASSWORD_VISIBLE to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_NORMAL),
            InputType.EMAIL to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            InputType.EMAIL_USERNAME to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            InputType.USERNAME to android.text.InputType.TYPE_CLASS_TEXT,
            InputType.NUMBER to android.text.InputType.TYPE_CLASS_NUMBER,
            InputType.NUMBER_PASSWORD to (android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD),
            InputType.NUMBER_AND_DECIMALS to (android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL),
            InputType.TEXT_CAP_WORDS to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS),
            InputType.TEXT_ALL_CAPS to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS),
            InputType.PERSON_NAME to (android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME or android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        )

        /**
         * Maps return key types to IME actions; the action chosen is also what the editor listener
         * compares against to detect a return key tap.
         */
        private val imeActions = mapOf(
            ReturnKeyType.DEFAULT to EditorInfo.IME_ACTION_UNSPECIFIED,
            ReturnKeyType.NEXT to EditorInfo.IME_ACTION_NEXT,
            ReturnKeyType.DONE to EditorInfo.IME_ACTION_DONE,
            ReturnKeyType.GO to EditorInfo.IME_ACTION_GO,
            ReturnKeyType.SEARCH to EditorInfo.IME_ACTION_SEARCH
        )
    }
}

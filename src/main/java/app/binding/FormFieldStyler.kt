/*
 * Styles one form field from its TextFieldState. The input background, the label color, and the
 * error text's visibility and color each follow whether the state reports an error and whether the
 * field is required. applyStyle is the only public entry point, and each helper handles a null
 * error flag in its own way.
 */
package app.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.input.TextInput
import app.resources.AppResources
import com.dordetro.app.common.form.EditTextFormField
import form.field.ErrorState
import form.field.TextFieldState

abstract class FormFieldStyler {

    companion object {
        fun applyStyle(
            field: EditTextFormField,
            viewModel: TextFieldState
        ) {
            applyBackground(
                viewModel,
                field.value,
                field.isRequired
            )
            applyLabelColor(
                viewModel.hasError(),
                field.label,
                field.isRequired
            )
            applyVisibility(
                viewModel.hasError(),
                field.error,
                field.isRequired
            )
        }

        private fun applyBackground(
            input: TextInput,
            inputView: EditText,
            isRequired: Boolean
        ) {
            // Backgrounds change only for inputs that are an ErrorState and whose
            // isOverrideBackground is exactly true; a null override counts as off.
            if (input !is ErrorState) return

            if (input.isOverrideBackground == true) {
                // The error and required flags together pick one of four drawables; a null error
                // result falls to the non-error pair.
                val resource = when (input.hasError()) {
                    true -> when (isRequired) {
                        true -> AppResources.ResourceIdGroupThree.inputBackgroundErrorRequired
                        else -> AppResources.ResourceIdGroupThree.inputBackgroundError
                    }

                    else -> when (isRequired) {
                        true -> AppResources.ResourceIdGroupThree.inputBackgroundRequired
                        else -> AppResources.ResourceIdGroupThree.inputBackground
                    }
                }
                inputView.background = AppCompatResources.getDrawable(
                    inputView.context,
                    resource
                )
            }
        }

        private fun applyLabelColor(
            inputError: Boolean?,
            label: TextView,
            isRequired: Boolean
        ) {
            // A null error flag leaves the label color as it was.
            inputError?.run {
                if (this) {
                    label.setTextColor(
                        AppCompatResources.getColorStateList(
                            label.context,
                            AppResources.ResourceIdGroupOne.errorTextColor
                        )
                    )
                } else {
                    // Without an error, required fields get the required color and other fields
                    // get the plain label color.
                    val resource = when (isRequired) {
                        true -> AppResources.ResourceIdGroupOne.requiredTextColor
                        else -> AppResources.ResourceIdGroupOne.labelTextColor
                    }
                    label.setTextColor(
                        AppCompatResources.getColorStateList(
                            label.context,
                            resource
                        )
                    )
                }
            }
        }

        private fun applyVisibility(
            isError: Boolean?,
            error: TextView,
            isRequired: Boolean
        ) {
            isError?.run {
                when (this) {
                    true -> error.visibility = View.VISIBLE
                    else -> error.visibility = View.GONE
                }
                // The color is set whether or not the error is shown: required fields use the
                // required color, and others use the error color.
                val color = when (isRequired) {
                    true -> AppResources.ResourceIdGroupOne.requiredTextColor
                    else -> AppResources.ResourceIdGroupOne.errorTextColor
                }

                error.setTextColor(
                    AppCompatResources.getColorStateList(
                        error.context,
                        color
                    )
                )
            } ?: run {
                // With no error flag, the error text is hidden and its color is left unchanged.
                error.visibility = View.GONE
            }
        }
    }
}

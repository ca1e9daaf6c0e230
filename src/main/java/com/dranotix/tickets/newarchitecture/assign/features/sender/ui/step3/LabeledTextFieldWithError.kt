/*
 * Draws a label, a one-line outlined text field and an optional error line under it. The value,
 * the error flag and the message all come from the caller, and the caller's FocusRequester and
 * keyboard actions let it move focus into and out of the field.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color

/** A label above a one-line text field; the error message, when there is one, shows under it. */
@Composable
internal fun LabeledTextFieldWithError(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String?,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester
) {
    Column {
        Text(text = label, color = Color(0xFF121212), style = MaterialTheme.typography.bodyMedium)
        // The field is controlled: it shows only the value passed in, so typing appears only when
        // onValueChange leads to a new value.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            placeholder = { Text(placeholder) },
            isError = isError,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        // The message shows only with isError set; isError alone marks the field in the error
        // colour without any text.
        if (isError && errorMessage != null) {
            Text(text = errorMessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

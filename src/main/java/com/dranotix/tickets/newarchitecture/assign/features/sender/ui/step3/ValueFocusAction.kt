/*
 * Keyboard action that asks the value field's FocusRequester for focus. It serves as the last-name
 * field's Next action.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal class ValueFocusAction(private val valueFocusRequester: FocusRequester) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        valueFocusRequester.requestFocus()
    }
}

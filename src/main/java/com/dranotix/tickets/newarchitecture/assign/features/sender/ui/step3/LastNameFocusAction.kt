/*
 * Keyboard action that moves focus to the last-name field through its FocusRequester. It serves as
 * the first-name field's Next action.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal class LastNameFocusAction(private val lastNameFocusRequester: FocusRequester) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        lastNameFocusRequester.requestFocus()
    }
}

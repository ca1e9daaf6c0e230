/*
 * Done-key handler for the value field. It clears focus and then submits the same Contact that
 * ConfirmButtonAction builds: the three states read at key press, typed MAIL for a Mail source and
 * PHONE otherwise.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class ConfirmKeyboardAction(
    private val focusManager: FocusManager,
    private val onConfirm: (Contact) -> Unit,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val value: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Focus is dropped from the text field before onConfirm runs. Any change to how the
        // Contact is built here must also be made in ConfirmButtonAction.
        focusManager.clearFocus()
        onConfirm.invoke(
            Contact(
                firstName.value,
                lastName.value,
                value.value,
                type = when (viewState) {
                    is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> Contact.Type.MAIL
                    else -> Contact.Type.PHONE
                }
            )
        )
    }
}

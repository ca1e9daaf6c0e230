/*
 * Click handler that turns the three text states into a Contact and passes it to onConfirm. The
 * states are read when the click happens, not when the handler is built, so the latest input is
 * sent. The type is MAIL only for a Mail source and PHONE for every other source.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class ConfirmButtonAction(
    private val onConfirm: (Contact) -> Unit,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val value: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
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

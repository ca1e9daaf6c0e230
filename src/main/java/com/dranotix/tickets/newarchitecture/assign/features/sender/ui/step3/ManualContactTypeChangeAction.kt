/*
 * Switches manual entry between email and phone. It empties the shared value, then requests the
 * opposite of the current source: PHONE from a Mail source, MAIL from a Phone or any other source.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.runtime.MutableState

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

internal class ManualContactTypeChangeAction(
    private val onChangeManualContactType: (Contact.Type) -> Unit,
    private val viewState: AssignSenderState.Step3.AssigneeSelection.SelectContact.Source,
    private val value: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Emptying first keeps an address typed for one type from appearing in the other type's
        // field.
        value.value = ""
        onChangeManualContactType.invoke(
            when (viewState) {
                is AssignSenderState.Step3.AssigneeSelection.SelectContact.Source.Mail -> Contact.Type.PHONE
                else -> Contact.Type.MAIL
            }
        )
    }
}

/*
 * Builds the confirmation message for a sent transfer from the contact of the first assignee the
 * repository returns.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

class GetTransferSentMessageUseCase internal constructor(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): TransferSentMessage {
        val contact = repository.getAssignees()?.firstOrNull()?.contact
        val contactType = contact?.type
        // Joins the first and last name with one space. With no assignees or no contact, the name
        // falls back to "-" and contactType is null.
        val contactName = contact?.let { "${it.firstName} ${it.lastName}" } ?: "-"

        return TransferSentMessage(contactType, contactName)
    }

    data class TransferSentMessage(
        val contactType: Contact.Type?,
        val contactName: String
    )
}

/*
 * Builds the message shown after tickets are cancelled. It names the event and counts how many
 * tickets the transfer covered.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

class GetTicketsCancelledMessageUseCase internal constructor(private val repository: AssignSenderRepository) {

    /**
     * Returns null if the given ticket has not been accepted by the assignee
     */
    suspend operator fun invoke(ticket: Ticket): CancelledTicketsMessage? {
        if (!repository.isAssigneeTicketAccepted(ticket)) return null
        // Counts the given ticket plus the first assignee's dependant tickets. With two dependants
        // the count is 3. With no assignees, an empty assignee list or no dependants it is 1.
        val ticketsTransferredCount = 1 + (repository.getAssignees()?.firstOrNull()?.dependantTickets?.size ?: 0)
        val eventName = repository.getEvent().name

        return CancelledTicketsMessage(eventName, ticketsTransferredCount)
    }

    data class CancelledTicketsMessage(val eventName: String, val ticketsTransferredCount: Int)
}

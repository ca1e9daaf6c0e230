package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

class GetAcceptTicketsMessageUseCase internal constructor(private val repository: AssignSenderRepository) {

    /**
     * The text sent to the first assignee: how many tickets (its ticket and its dependants), the
     * event name and the link of the assign operation to accept them ("" before one exists).
     */
    suspend operator fun invoke(): AcceptTicketsMessage {
        val assignee = repository.getAssignees().firstOrNull()
        val ticketsTransferredCount = 1 + (assignee?.dependantTickets?.size ?: 0)
        return AcceptTicketsMessage(
            ticketsTransferredCount = ticketsTransferredCount,
            eventName = repository.getEvent().name,
            url = assignee?.assignOperation?.url.orEmpty()
        )
    }

    data class AcceptTicketsMessage(val ticketsTransferredCount: Int, val eventName: String, val url: String)
}

/*
 * Exposes owner-ticket selection as an invokable suspending use case that forwards the given
 * Ticket straight to the repository and returns its result.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class SelectOwnerTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(ticket: Ticket)=
        repository.selectOwnerTicket(ticket)
}

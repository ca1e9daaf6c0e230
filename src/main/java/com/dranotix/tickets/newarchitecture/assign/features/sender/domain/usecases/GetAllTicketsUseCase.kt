/*
 * Returns the repository's available tickets unchanged. emitStartState uses them to fill the
 * ticket list of step 2.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class GetAllTicketsUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Ticket> = repository.getAvailableTickets()
}

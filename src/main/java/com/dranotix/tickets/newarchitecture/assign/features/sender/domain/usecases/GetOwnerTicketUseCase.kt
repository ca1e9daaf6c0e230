/*
 * Loads the owner's ticket from the repository in one suspending call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class GetOwnerTicketUseCase(private val repository: AssignSenderRepository) {

    /**
     * checkNotNull throws IllegalStateException when the repository returns null, so callers get
     * either a non-null Ticket or an exception.
     */
    suspend operator fun invoke(): Ticket = checkNotNull(repository.getOwnerTicket())
}

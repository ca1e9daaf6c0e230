/*
 * Marks a ticket as selected for the assignee by forwarding it to the repository in one suspending
 * call, with no validation done here.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class SelectAssigneeTicketUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(ticket: Ticket) {
        repository.selectAssigneeTicket(ticket)
    }

}

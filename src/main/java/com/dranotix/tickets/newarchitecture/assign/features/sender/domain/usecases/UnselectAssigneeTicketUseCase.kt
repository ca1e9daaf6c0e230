/*
 * Clears the selected assignee ticket through the repository; takes no input and returns whatever
 * the repository call returns.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class UnselectAssigneeTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() = repository.unselectAssigneeTicket()
}

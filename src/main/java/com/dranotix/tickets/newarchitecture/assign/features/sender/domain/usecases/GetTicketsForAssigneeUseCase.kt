/*
 * Fetches the assignee's tickets from the repository in one suspending call, exposed through the
 * invoke operator, with no extra processing.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class GetTicketsForAssigneeUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Ticket> = repository.getTicketsForAssignee()
}

/*
 * Returns the repository's assignee list as it is, with no filtering or ordering of its own, from
 * a plain suspend call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee

internal class GetAssigneesUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Assignee> = repository.getAssignees()
}

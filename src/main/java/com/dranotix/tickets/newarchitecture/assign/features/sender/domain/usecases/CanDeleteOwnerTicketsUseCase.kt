/*
 * Allows deleting owner tickets only when the repository reports no assignees, treating a null
 * list the same as an empty one.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class CanDeleteOwnerTicketsUseCase(
    private val repository: AssignSenderRepository
) {
    suspend operator fun invoke() = repository.getAssignees().isNullOrEmpty()
}

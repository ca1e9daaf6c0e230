/*
 * Wraps repository.abortAssign as a suspending use case that is called like a function, takes
 * nothing and returns nothing.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class AbortAssignUseCase(
    private val repository: AssignSenderRepository,
) {

    suspend operator fun invoke() {
        repository.abortAssign()
    }
}

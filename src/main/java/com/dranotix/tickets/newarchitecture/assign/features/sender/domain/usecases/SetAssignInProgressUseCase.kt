/*
 * Forwards an AssignInProgress value to the repository in one suspending call, declared to return
 * Unit so callers get no result back.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress

internal class SetAssignInProgressUseCase(
    private val repository: AssignSenderRepository
) {
    suspend operator fun invoke(assignInProgress: AssignInProgress): Unit = repository.setAssignInProgress(assignInProgress)
}

/*
 * Clears the selected owner ticket by delegating to the repository's unselectOwner in a single
 * suspending call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class UnselectOwnerTicketUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() =
        repository.unselectOwner()
}

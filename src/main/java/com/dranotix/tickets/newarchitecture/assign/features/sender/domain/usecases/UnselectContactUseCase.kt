/*
 * Clears the selected contact by delegating to the repository's unselectContact in one suspending
 * call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class UnselectContactUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke() = repository.unselectContact()
}

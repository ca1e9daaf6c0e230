/*
 * Returns true exactly when the repository's untaken-ticket list is empty, querying the repository
 * again on each call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class AreAllTicketsAssigned(
    private val repository: AssignSenderRepository
) {
    suspend operator fun invoke() = repository.getUntakenTickets().isEmpty()
}

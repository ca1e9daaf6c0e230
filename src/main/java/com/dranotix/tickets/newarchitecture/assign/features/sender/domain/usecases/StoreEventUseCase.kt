/*
 * Stores an event through the repository after dropping tickets whose id repeats.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event

internal class StoreEventUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(event: Event) {
        // distinctBy keeps the first ticket for each id, in order: ids a, b, a become a, b.
        val distinctTickets = event.tickets.distinctBy { it.id }
        repository.storeEvent(event.copy(tickets = distinctTickets))
    }
}

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.EventCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.TicketCache

/**
 * In-memory holder of the event being assigned and of its tickets' current statuses. The event
 * keeps the tickets as they were stored; clearAndLoadDefault goes back to them.
 */
class TicketsSource {
    private lateinit var event: EventCache
    private var tickets: List<TicketCache> = emptyList()

    fun saveEvent(event: EventCache) {
        this.event = event
        clearAndLoadDefault()
    }

    fun getEvent(): EventCache = event

    fun getTickets(): List<TicketCache> = tickets

    fun clearAndLoadDefault() {
        tickets = if (this::event.isInitialized) event.tickets else emptyList()
    }

    fun update(ticket: TicketCache, transferStatus: TicketCache.Status, status: TicketCache.Status) {
        tickets = tickets.map {
            if (it.id == ticket.id) it.copy(transferStatus = transferStatus, status = status) else it
        }
    }
}

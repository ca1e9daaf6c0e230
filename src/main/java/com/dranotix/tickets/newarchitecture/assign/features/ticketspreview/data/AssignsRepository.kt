package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache.AssignCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.AssignService
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign

/**
 * Joins the Archtics assigns of an event to its tickets.
 */
class AssignsRepository(
    private val service: AssignService,
    private val cache: AssignCacheImpl,
    private val tickets: List<EventTicketAssign>
) {

    /**
     * A failed request stores nothing; the tickets then keep the assigns they already have.
     */
    suspend fun fetchAndStoreArchticsAssigns(eventId: String) {
        try {
            cache.saveAssigns(service.getAssigns(eventId))
        } catch (e: Exception) {
            // No assigns for this load.
        }
    }

    /**
     * Each ticket with a stored assign takes it and its assign status.
     */
    fun updateSecureTicketAssignments() {
        tickets.forEach { ticket ->
            cache.getAssign(ticket.ticketId)?.let { stored ->
                ticket.assign = stored.assign
                ticket.assignStatus = stored.assignStatus
            }
        }
    }
}

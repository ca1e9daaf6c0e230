package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign

/**
 * In-memory assigns by ticket id (compared ignoring case). The store is shared by every instance,
 * so assigns fetched for one tickets load stay known to the next one.
 */
class AssignCacheImpl {

    fun saveAssigns(assigns: List<EventTicketAssign>) {
        synchronized(store) {
            assigns.forEach { assign -> assign.ticketId?.let { store[it.lowercase()] = assign } }
        }
    }

    fun getAssign(ticketId: String?): EventTicketAssign? =
        ticketId?.let { synchronized(store) { store[it.lowercase()] } }

    private companion object {
        val store = mutableMapOf<String, EventTicketAssign>()
    }
}

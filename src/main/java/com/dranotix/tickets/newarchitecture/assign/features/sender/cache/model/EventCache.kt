/*
 * Cache form of an event and its tickets.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class EventCache(
    val id: String,
    val name: String,
    val tickets: List<TicketCache>
)

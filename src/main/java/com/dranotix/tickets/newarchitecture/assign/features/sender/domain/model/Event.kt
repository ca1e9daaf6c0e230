/*
 * Holds an event's id, name and tickets; equality and copy cover all three fields.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

internal data class Event(
    val id: String,
    val name: String,
    val tickets: List<Ticket>
)

package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model

/**
 * A pending assign as its details sheet shows it.
 */
data class AssignDetails(
    val eventTitle: String,
    val eventDescription: String,
    val eventImage: String?,
    val tickets: List<Ticket>
) {
    data class Ticket(val title: String, val isDependant: Boolean)
}

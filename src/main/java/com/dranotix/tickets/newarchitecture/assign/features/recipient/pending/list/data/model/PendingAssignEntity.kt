/*
 * Data-layer record of one pending assign: the event and assign ids, the ticket count, the event
 * title, image, time, venue, city and source.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model

data class PendingAssignEntity(
    val eventId: String,
    val assignId: String,
    val ticketCount: Int,
    val eventTitle: String,
    val imageUrl: String,
    val time: String,
    val venueName: String,
    val city: String,
    val source: String
)

/*
 * Domain model of one pending assign, mirroring the data-layer entity field for field.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.model

data class PendingAssign(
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

/*
 * Immutable record of one event's name, image link, venue and date, plus its ticket, transfer and
 * resale counts.
 */
package com.dranotix.presencesdk.transfer.inapp.details.domain.model

internal data class EventDetails(
    val eventName: String?,
    val eventImageLink: String?,
    val streamingEvent: Boolean,
    val ticketCount: Int,
    val transferCount: Int,
    val transferCompleteCount: Int,
    val resaleCount: Int,
    val resaleSoldCount: Int,
    val eventDate: String,
    val eventVenue: String?
)

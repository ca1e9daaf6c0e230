package com.dranotix.tickets.transfer.inapp.details.ui.mapper

import com.dranotix.presencesdk.transfer.inapp.details.domain.model.EventDetails
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/**
 * The details screen model of an invite: the event details with the sender and invite data.
 */
internal fun EventDetails.mapToUI(
    senderName: String?,
    senderLastName: String?,
    senderEmail: String?,
    note: String?,
    eventId: String,
    inviteId: String,
    orderId: String?,
    source: EventSource?
): EventDetailUIModel = EventDetailUIModel(
    senderName = senderName,
    senderLastName = senderLastName,
    senderEmail = senderEmail,
    note = note,
    eventId = eventId,
    inviteId = inviteId,
    orderId = orderId,
    source = source,
    eventName = eventName,
    eventImageLink = eventImageLink,
    streamingEvent = streamingEvent,
    ticketCount = ticketCount,
    eventDate = eventDate,
    eventVenue = eventVenue
)

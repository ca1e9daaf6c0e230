/*
 * Holds what the invite details screen shows: the sender, the note and the invite ids together
 * with the event data. It is Serializable, so it can be passed in a Bundle.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.model

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import java.io.Serializable

/**
 * The details screen of a ticket transfer invite.
 */
data class EventDetailUIModel(
    val senderName: String?,
    val senderLastName: String?,
    val senderEmail: String?,
    val note: String?,
    val eventId: String,
    val inviteId: String,
    val orderId: String?,
    val source: EventSource?,
    val eventName: String?,
    val eventImageLink: String?,
    val streamingEvent: Boolean,
    val ticketCount: Int,
    val eventDate: String,
    val eventVenue: String?,
    val tickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
) : Serializable {
    /**
     * Another name for eventDate; it is never null.
     */
    val date: String
        get() = eventDate
}

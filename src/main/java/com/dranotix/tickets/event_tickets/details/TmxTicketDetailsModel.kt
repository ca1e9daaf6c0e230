/*
 * Holds the ticket and column count for the details screen and picks the analytics event id:
 * discoEventId for HOST tickets, eventId otherwise.
 */
package com.dranotix.tickets.event_tickets.details

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource

internal class TmxTicketDetailsModel(val ticketData: EventTicket,
                                     val columnCount: Int) {
    val ticketEventID: String?
        get() = when (ticketData.source) {
            EventSource.HOST -> ticketData.discoEventId
            else -> ticketData.eventId
        }
}

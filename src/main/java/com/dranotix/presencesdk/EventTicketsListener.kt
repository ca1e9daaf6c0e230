package com.dranotix.presencesdk

import com.dranotix.tickets.event_tickets.PSDKEventTicket

/**
 * Receives the tickets of an order asked for with TicketsSDKSingleton.getOrderTickets.
 */
interface EventTicketsListener {
    fun onEventTicketsSuccess(eventTickets: List<PSDKEventTicket>)

    fun onEventTicketsFailure(error: String?)
}

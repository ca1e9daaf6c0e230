/*
 * Contract for saving an event's ticket list and reading it back. Both methods take the same
 * event, config version, mobile layout version and account id. Saving reports success as a
 * Boolean, and loading returns a non-null list.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal interface TicketsLocalRepository {
    suspend fun persistTickets(
        eid: TmxEventListModel.EventInfo,
        tickets: List<TmxEventTicketsResponseBody.EventTicket>,
        configVersion: String,
        mobileLayoutVersion: String,
        accountId: String
    ): Boolean

    suspend fun loadTickets(
        eid: TmxEventListModel.EventInfo,
        configVersion: String,
        mobileLayoutVersion: String,
        accountId: String
    ): List<TmxEventTicketsResponseBody.EventTicket>
}

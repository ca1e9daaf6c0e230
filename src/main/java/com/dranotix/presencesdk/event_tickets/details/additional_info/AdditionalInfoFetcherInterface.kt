/*
 * Declares the contract for combining an event-tickets response with additional info for the given
 * event and tickets, yielding either an error string or the enriched result with an order id.
 */
package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either

interface AdditionalInfoFetcherInterface {
    suspend fun fetchAdditionalInfo(
        etResponseBody: TmxEventTicketsResponseBody,
        eventInfo: TmxEventListModel.EventInfo,
        ticketIds: List<String>
    ): Either<String, AdditionalInfoWithOrderId>
}

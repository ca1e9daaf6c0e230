/*
 * Sends the tickets that share an event id to a repository and merges the returned price codes
 * into the response through EventTicketsAdditionalInfo.Builder. The repository result's wrap
 * chooses between the error branch and the data branch.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.presencesdk.event_tickets.details.additional_info.AdditionalInfoRepository
import com.dranotix.presencesdk.event_tickets.details.additional_info.EventTicketsAdditionalInfo
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

class AdditionalInfoFetcher(private val additionalInfoRepository: AdditionalInfoRepository) {

    // Adds price codes to the tickets; falls back to the original tickets on error or missing data
    @Suppress("PMD.CommentRequired")
    suspend fun getTicketsWithAdditionalInfo(
        eventInfo: TmxEventListModel.EventInfo,
        eventId: String,
        ticketsResponseBody: TmxEventTicketsResponseBody?
    ): List<EventTicket> {

        val originTickets = ticketsResponseBody?.tickets ?: emptyList()
        // Only tickets matching eventId go to the repository, but every fallback returns the full,
        // unfiltered list.
        val tickets = EventTicket.getTicketIdsWithSameEventId(eventId, originTickets)

        return additionalInfoRepository.fetch(eventInfo, tickets).wrap(
            onError = { originTickets },
            onData = { priceCodes ->

                if (ticketsResponseBody == null || priceCodes == null) originTickets
                else EventTicketsAdditionalInfo.Builder(ticketsResponseBody)
                    .setPriceCodes(priceCodes).build()
                    ?.responseBody?.tickets ?: originTickets
            }
        )
    }
}

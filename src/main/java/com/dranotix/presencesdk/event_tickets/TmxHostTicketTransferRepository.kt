/*
 * Fetches host transfer tickets for several events in one service call, and returns any exception
 * as an Either.Error with an empty message instead of throwing it.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.presencesdk.util.Either

internal class TmxHostTicketTransferRepository(private val service: TicketTransferRepository.Service) :
    TicketTransferRepository<List<String>> {
    override suspend fun fetchTransferTickets(eventIds: List<String>): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
        return try {
            // joinToString uses its default ", " separator, so ids a and b are sent as "a, b".
            val tickets = service.getHostTransferTickets(eventIds.joinToString())
            Either.Data(tickets)
        } catch (e: Exception) {
            Either.Error("")
        }
    }
}

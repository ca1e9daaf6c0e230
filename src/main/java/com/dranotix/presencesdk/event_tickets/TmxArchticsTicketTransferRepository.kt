/*
 * Adapts the Archtics transfer service to TicketTransferRepository, using the criteria string as
 * the request input. Any Exception from the call is caught and returned as Either.Error, so
 * callers handle failure as a value instead of a thrown exception.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.presencesdk.util.Either

class TmxArchticsTicketTransferRepository(
    private val service: TicketTransferRepository.Service
) : TicketTransferRepository<String> {

    override suspend fun fetchTransferTickets(
        criteria: String
    ): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> = try {
        Either.Data(service.getArchticsTransferTickets(criteria))
    } catch (exception: Exception) {
        Either.Error("")
    }
}

/*
 * Declares how transfer ticket lists are persisted against a user id.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody

internal interface TransferLocalRepository {
    suspend fun persistTickets(tickets:List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>, userId: String)
}

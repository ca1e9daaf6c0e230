/*
 * Loads the resale postings for an id, returning an Either of a String or the list of posting
 * items.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.presencesdk.util.Either

interface TicketPostingsRepository {

    suspend fun fetchPostingTickets(id: String): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>
}

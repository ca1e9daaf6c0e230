/*
 * Loads the resale postings for one event through the Retrofit interface declared inside this
 * class. The repository wraps the returned list in Either.Data and turns any exception into an
 * Either.Error with an empty message.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.presencesdk.util.Either
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

internal class TmxTicketPostingsRepository(private val service: Service) :
    TicketPostingsRepository {
    override suspend fun fetchPostingTickets(eventId: String): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>> {
        return try {
            val tickets = service.getPostingTickets(eventId)
            Either.Data(tickets)
        } catch (e: Exception) {
            Either.Error("")
        }
    }

    internal interface Service {
        /**
         * Each call is a GET with the fixed isArchtics header, and the event id is sent as the
         * event_id query parameter.
         */
        @GET("postings/postings")
        @Headers("isArchtics: true")
        suspend fun getPostingTickets(@Query("event_id") eventId: String): List<TmxPostingDetailsResponseBody.TmxPostingItem>
    }
}

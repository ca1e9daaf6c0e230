/*
 * Declares the contract for loading transfer details by an id of generic type I. It also holds a
 * Retrofit service with two GET calls on the same transfers.json path: one queries by event id and
 * sends the isArchtics header, and the other queries by order ids.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.presencesdk.util.Either
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TicketTransferRepository<I> {

    suspend fun fetchTransferTickets(id: I): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>

    interface Service {

        @GET("transfers.json")
        @Headers("isArchtics: true")
        suspend fun getArchticsTransferTickets(
            @Query("eventId") eventId: String
        ): List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>

        @GET("transfers.json")
        suspend fun getHostTransferTickets(
            @Query("orderIds[]") orderIds: String
        ): List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>
    }

}

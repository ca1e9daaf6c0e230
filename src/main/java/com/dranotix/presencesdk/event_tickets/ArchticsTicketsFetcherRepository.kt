/*
 * A Retrofit-backed tickets repository. Service declares a GET on the secure tickets path with an
 * isArchtics header, and fetchTickets wraps the response or its failure message in Either.
 * fetchTickets ignores withLinks and scope.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class ArchticsTicketsFetcherRepository(
    private val service: Service
) : TicketsFetcherRepository {

    interface Service {
        @GET("events/securetickets/{eventId}.json")
        @Headers("isArchtics: true")
        suspend fun getTickets(@Path("eventId") eventId: String): TmxEventTicketsResponseBody
    }

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        withLinks: Boolean,
        scope: CoroutineScope?
    ): Either<String, TmxEventTicketsResponseBody> {
        return try {
            // A null event id becomes an empty path segment.
            val mEvtId = eventInfo.mEventId ?: ""
            Either.Data((service.getTickets(mEvtId)))
        } catch (ex: Exception) {
            // Cancellation is rethrown so that it propagates through the coroutine rather than
            // becoming an Error value.
            if (ex is CancellationException) throw ex
            Either.Error(ex.message ?: ex.toString())
        }
    }
}

/*
 * Fetches an event's secure tickets through a Retrofit service and wraps the outcome in an Either.
 * The event id, the global user id header and the NFC flag are passed to the service, and a
 * successful body comes back as Data. Any other failure except cancellation is turned into an
 * ErrorResponse, sent to the shared handler error, and answered with an Error result.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.IOException
import com.dranotix.presencesdk.event_tickets.TicketsFetcherRepository

class ArchticsTicketsFetcherRepository(
    service: Service
) : TicketsFetcherRepository {

    interface Service {
        /**
         * Every request carries this fixed header as well as the per-call global user id header.
         */
        @Headers("isArchtics: true")
        @GET("events/securetickets/{eventId}.json")
        suspend fun getTickets(
            @Header("X-Tmx-Global-User-Id") globalId: String?,
            @Path("eventId") eventId: String,
            @Query("nfcCapableDevice") nfcCapableDevice: Boolean
        ): TmxEventTicketsResponseBody
    }

    private val service = service

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String?,
        isNfcSupported: Boolean,
        deviceKeyId: String?,
        deviceKeySignature: String?,
        token: String?,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> {
        return try {
            val eventId = eventInfo.mEventId ?: ""
            Either.Data(service.getTickets(globalId, eventId, isNfcSupported))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // fetch error.
            throw e
        } catch (e: Throwable) {
            var eventId = 0
            var message = ""
            when (e) {
                is HttpException -> {
                    message = e.message()
                    // For HTTP failures the ErrorResponse carries the status code, for example
                    // 404, in eventId.
                    eventId = e.code()
                }
                is IOException, is Exception -> {
                    message = e.message ?: ""
                    // Other exceptions use the hash code of the cause, or 0 when there is no
                    // cause. Throwables that are not Exceptions keep the initial values.
                    eventId = e.cause?.hashCode() ?: 0
                }
                else -> {

                }
            }
            HandlerErrorResponse.getHandlerError()
                .sendErrorResponse(ErrorResponse(eventId, message))
            Either.Error("")
        }
    }
}

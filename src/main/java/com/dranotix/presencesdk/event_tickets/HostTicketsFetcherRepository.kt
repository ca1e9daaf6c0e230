/*
 * Fetches a host event's tickets over HTTP through a Retrofit service. Query parameters are built
 * from the event's host orders, its tap event id and the device's NFC flag. The result is either
 * the parsed response body or an error message.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class HostTicketsFetcherRepository(
    private val service: Service
) : TicketsFetcherRepository {
    interface Service {
        @GET("events/securetickets/{eventId}.json")
        suspend fun getTickets(
            @Path("eventId") eventId: String,
            @QueryMap queryParams: Map<String, String>
        ): TmxEventTicketsResponseBody
    }

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String?,
        isNfcCapable: Boolean,
        deviceKeyId: String?,
        deviceKeySignature: String?,
        token: String?,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> =
        try {
            // LinkedHashMap keeps the parameters in the order they are put.
            val queryParams = LinkedHashMap<String, String>()
            val orderIds = ArrayList<String>()
            val legacyOrderIds = ArrayList<String>()
            // A null order list or null ids add nothing, leaving those parameters as empty
            // strings.
            eventInfo.mHostOrders?.forEach {
                it.mOrderId?.run { orderIds.add(this) }
                it.mLegacyOrderId?.run { legacyOrderIds.add(this) }
            }

            // joinToString uses its default ", " separator, so ids A and B are sent as the single
            // value "A, B" rather than as repeated parameters.
            queryParams["orderIds[]"] = orderIds.joinToString()
            queryParams["tapOrderIds[]"] = legacyOrderIds.joinToString()

            queryParams["tapEventIds[]"] = eventInfo.tapEventId ?: ""

            queryParams["nfcCapableDevice"] = isNfcCapable.toString()
            // A null event id is sent as an empty path segment. Any exception, network or parsing,
            // becomes Either.Error carrying its message; cancellation is rethrown.
            Either.Data(service.getTickets(eventInfo.mEventId ?: "", queryParams))
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            Either.Error(exception.message ?: exception.toString())
        }

}

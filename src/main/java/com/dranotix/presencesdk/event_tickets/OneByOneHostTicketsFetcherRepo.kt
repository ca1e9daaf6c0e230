/*
 * Fetches an event's host tickets by starting one getTickets request per host order, all running
 * at once in the caller's scope, and merging the answers into one response body. fetchTickets
 * builds each order's query map and passes it to makeGetTicketsCallAsync, which runs the service
 * call in async and turns any exception into an Either.Error. After awaitAll, each successful
 * body's ticket, voided-order and polling-order lists are appended to one fresh body, which is
 * returned as Data.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class OneByOneHostTicketsFetcherRepo(private val service: HostTicketsFetcherRepository.Service): TicketsFetcherRepository {
    override suspend fun fetchTickets(
        info: TmxEventListModel.EventInfo,
        globalId: String?,
        isNfcCapable: Boolean,
        deviceKeyId: String?,
        deviceKeySignature: String?,
        token: String?,
        coro: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> {
        val deferred: MutableList<Deferred<Either<String, TmxEventTicketsResponseBody>>> = mutableListOf()
        // A null mHostOrders starts no requests. Missing ids are sent as empty strings, so each
        // key still appears in every query.
        info.mHostOrders?.forEach { order ->
            deferred.add(makeGetTicketsCallAsync(
                eventId = info.mEventId ?: "",
                queries = mapOf(
                    "orderIds[]" to (order.mOrderId ?: ""),
                    "tapOrderIds[]" to (order.mLegacyOrderId ?: ""),
                    "tapEventIds[]" to (info.tapEventId ?: ""),
                    "nfcCapableDevice" to isNfcCapable.toString()
                ),
                coro
            ))
        }
        // awaitAll keeps the order of the deferred list. Each async block catches its own
        // exceptions, so one failed order does not cancel the other requests.
        val results: List<Either<String, TmxEventTicketsResponseBody>> = deferred.awaitAll()

        val data = TmxEventTicketsResponseBody()
        results.forEach { result: Either<String, TmxEventTicketsResponseBody> ->
            result.wrap(
                {
                },
                {
                    it.tickets?.let { tickets ->
                        data.tickets?.addAll(tickets)
                    }
                    it.voidedOrders?.let { voidedOrders ->
                        data.voidedOrders?.addAll(voidedOrders)
                    }
                    it.pollingOrders?.let { pollingOrders ->
                        data.pollingOrders?.addAll(pollingOrders)
                    }
                    data
                }
            )
        }
        // The result is Data even when every request failed or no order was present.
        return Either.Data(data)
    }

    private suspend fun makeGetTicketsCallAsync(
        eventId: String, queries: Map<String, String>, coro: CoroutineScope
    ) =
        coro.async {
            try {
                val data = this@OneByOneHostTicketsFetcherRepo.service.getTickets(eventId, queries)
                Either.Data(data)
            } catch (ignored: Exception) {
                Either.Error("")
            }
        }
}

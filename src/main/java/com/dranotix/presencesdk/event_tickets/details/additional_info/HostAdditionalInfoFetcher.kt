/*
 * Fetches additional info through the repository and merges the records into the event-tickets
 * response as price codes. The result is paired with an order id taken from the event's host data,
 * and repository errors pass through as Either.Error.
 */
package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either

class HostAdditionalInfoFetcher(
    private val additionalInfoRepository: AdditionalInfoRepository
) : AdditionalInfoFetcherInterface {
    override suspend fun fetchAdditionalInfo(
        etResponseBody: TmxEventTicketsResponseBody,
        eventInfo: TmxEventListModel.EventInfo,
        ticketIds: List<String>
    ): Either<String, AdditionalInfoWithOrderId> {
        // The fallback also applies when the host-order list is empty or its first order has a
        // null id; with no host event id either, the order id is the empty string.
        return additionalInfoRepository.fetch(eventInfo, ticketIds).wrap(
            errorMapper = { Either.Error(it) },
            dataMapper = { data ->
                val builder = EventTicketsAdditionalInfo.Builder(etResponseBody).setPriceCodes(data)

                // first host order's id, falling back to the host event id
                val eventI = eventInfo
                val orderId = eventI.mHostOrders?.takeIf { it.isNotEmpty() }?.get(0)?.mOrderId
                    ?: eventI.mHostEventId
                    ?: ""
                return@wrap Either.Data(AdditionalInfoWithOrderId(builder.build().getResponseBody(), orderId))
            }
        )
    }
}

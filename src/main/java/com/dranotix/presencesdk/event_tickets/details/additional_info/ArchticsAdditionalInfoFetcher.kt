/*
 * Fetches additional info through the repository and, on success, feeds the returned records to
 * the builder as price codes on the given event-tickets response. Repository errors pass through
 * unchanged as Either.Error.
 */
package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either

class ArchticsAdditionalInfoFetcher(
    private val additionalInfoRepository: AdditionalInfoRepository
) : AdditionalInfoFetcherInterface {
    override suspend fun fetchAdditionalInfo(
        etResponseBody: TmxEventTicketsResponseBody,
        eventInfo: TmxEventListModel.EventInfo,
        ticketIds: List<String>
    ): Either<String, AdditionalInfoWithOrderId> {
        // The order id is always the empty string here, unlike in the host fetcher.
        return additionalInfoRepository.fetch(eventInfo, ticketIds).wrap(
            errorMapper = { Either.Error(it) },
            dataMapper = { data ->
                val builder = EventTicketsAdditionalInfo.Builder(etResponseBody).setPriceCodes(data)
                return@wrap Either.Data(AdditionalInfoWithOrderId(builder.build().getResponseBody(), ""))
            }
        )
    }
}

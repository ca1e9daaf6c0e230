/*
 * Declares the source that loads raw additional-info records for the given event tickets, yielding
 * an error string or the record list.
 */
package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either

interface AdditionalInfoRepository {
    suspend fun fetch(
        eventInfo: TmxEventListModel.EventInfo,
        ticketIds: List<String>
    ): Either<String, List<AdditionalInfoResponseBody>>
}

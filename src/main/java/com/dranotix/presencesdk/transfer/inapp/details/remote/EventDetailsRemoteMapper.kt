/*
 * Converts one parsed event from the event-list response into the transfer details data model.
 */
package com.dranotix.presencesdk.transfer.inapp.details.remote

import android.content.Context
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.presencesdk.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.util.DateUtil

internal fun TmxEventListResponseBody.TmEvent.mapToData(context: Context): EventDetailsDataModel {
    // Values are read through EventInfo built from this event, so the model carries whatever
    // EventInfo derives rather than the raw fields.
    val mEventInfo = TmxEventListModel.EventInfo(this)
    // Only the date is reformatted, via DateUtil with the given context; every other field is
    // copied unchanged.
    return EventDetailsDataModel(
        eventName = mEventInfo.mEventName,
        eventImageLink = mEventInfo.mEventImageLink,
        streamingEvent = mEventInfo.mStreamingEvent,
        ticketCount = mEventInfo.mTicketCount,
        transferCount = mEventInfo.mTransferCount,
        transferCompleteCount = mEventInfo.mTransferCompleteCount,
        resaleCount = mEventInfo.mResaleCount,
        resaleSoldCount = mEventInfo.mResaleSoldCount,
        eventDate = DateUtil.getFormattedDate(
            context,
            mEventInfo.mEventDate
        ),
        eventVenue = mEventInfo.mEventVenue
    )
}

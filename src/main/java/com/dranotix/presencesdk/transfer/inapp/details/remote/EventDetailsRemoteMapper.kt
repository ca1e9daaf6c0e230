package com.dranotix.presencesdk.transfer.inapp.details.remote

import android.content.Context
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.presencesdk.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.util.DateUtil

/**
 * Fields are copied from an EventInfo built from this event. Only the date is reformatted, through
 * DateUtil with the context. Every other value passes through unchanged.
 */
internal fun TmxEventListResponseBody.TmEvent.mapToData(context: Context): EventDetailsDataModel {
    val mEventInfo = TmxEventListModel.EventInfo(this)
    return EventDetailsDataModel(
        mEventName = mEventInfo.mEventName,
        mEventImageLink = mEventInfo.mEventImageLink,
        mStreamingEvent = mEventInfo.mStreamingEvent,
        mTicketCount = mEventInfo.mTicketCount,
        mTransferCount = mEventInfo.mTransferCount,
        mTransferCompleteCount = mEventInfo.mTransferCompleteCount,
        mResaleCount = mEventInfo.mResaleCount,
        mResaleSoldCount = mEventInfo.mResaleSoldCount,
        mEventDate = DateUtil.getFormattedDate(
            context,
            mEventInfo.mEventDate
        ),
        mEventVenue = mEventInfo.mEventVenue
    )
}

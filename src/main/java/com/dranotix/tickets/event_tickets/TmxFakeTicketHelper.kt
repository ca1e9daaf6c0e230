package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.DateUtil

/**
 * Texts of an event that its tickets show before the tickets themselves carry them.
 */
class TmxFakeTicketHelper(
    private val context: Context,
    private val eventInfo: TmxEventListModel.EventInfo
) {

    /**
     * The event's date and time in the user's locale; empty when the event has no date.
     */
    fun prepareEventDateTimeDescription(): String =
        DateUtil.getFormattedDate(context, eventInfo.mEventDate).orEmpty()
}

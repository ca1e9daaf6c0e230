package com.dranotix.tickets.util

import android.app.Activity
import android.content.Context
import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * The event to jump to, kept in the activity's preferences where the tickets screen reads it
 * back ("JUMPTOEVENT_search_string").
 */
fun persistEventId(activity: Activity, eventInfo: TmxEventListModel.EventInfo?) {
    activity.getPreferences(Context.MODE_PRIVATE).edit()
        .putString("JUMPTOEVENT_search_string", eventInfo?.mEventId)
        .apply()
}

/**
 * The ticket to select when the tickets screen comes back, read as "ticket_to_select".
 */
fun persistTicketId(activity: Activity, ticketId: String?) {
    activity.getPreferences(Context.MODE_PRIVATE).edit()
        .putString("ticket_to_select", ticketId)
        .apply()
}

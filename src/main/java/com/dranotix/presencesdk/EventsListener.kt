package com.dranotix.presencesdk

import com.dranotix.tickets.eventlist.PSDKEvent

/**
 * Receives the member's events asked for with TicketsSDKSingleton.getEvents.
 */
interface EventsListener {
    fun onEventsSuccess(events: List<PSDKEvent>)

    fun onEventsFailure(error: String?)
}

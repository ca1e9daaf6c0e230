package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * The events of one tab.
 */
data class EventData(
    val events: List<TmxEventListModel.EventInfo>,
    val screenType: EventsScreenType
)

/**
 * The events of both tabs.
 */
data class EventsData(
    val upcomingEvents: EventData?,
    val pastEvents: EventData?
)

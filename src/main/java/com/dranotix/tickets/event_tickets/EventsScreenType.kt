package com.dranotix.tickets.event_tickets

/**
 * The two tabs of the events screen.
 */
enum class EventsScreenType {
    UPCOMING,
    PAST
}

/*
 * On an expired session, hides progress first, then tells the event list to show the
 * expired-session state.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState

internal suspend fun EventsViewModel.onExpiredSession() {
    val manager = eventListBusManager
    manager.setState(EventListState.DisplayProgress(false))
    manager.setState(EventListState.ShowExpiredSession)
}

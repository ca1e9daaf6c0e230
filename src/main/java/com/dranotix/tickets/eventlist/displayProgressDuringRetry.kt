/*
 * Shows the progress indicator on the event list bus while a retry runs.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState

internal suspend fun EventsViewModel.displayProgressDuringRetry() {
    eventListBusManager.setState(EventListState.DisplayProgress(true))
}

/*
 * After loading, hides progress, displays the events, then requests invites, passing whether the
 * list came back empty.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState

internal suspend fun EventsViewModel.onFinishedLoading(list: List<TmxEventListModel.EventInfo>) {
    eventListBusManager.setState(EventListState.DisplayProgress(false))
    displayData(list)
    eventListBusManager.setState(EventListState.LoadInvites(list.isEmpty()))
}

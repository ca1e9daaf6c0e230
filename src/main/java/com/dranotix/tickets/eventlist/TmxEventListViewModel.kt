/*
 * Connects the event-list and invites bus managers to a screen of one type. It re-exposes both
 * managers' state streams. Whenever a loaded-events state arrives, it derives tab counts and a
 * list or empty state for this screen's type, and writes them back into the same event bus it
 * reads from. Invite actions and refresh requests go to the managers from coroutines in
 * viewModelScope, so they stop when the ViewModel is cleared. The nested factory returns an
 * instance built beforehand.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.event_tickets.EventListBusManager
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import com.dranotix.tickets.event_tickets.EventsScreenType
import com.dranotix.tickets.event_tickets.modules.InvitesBusManager
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TmxEventListViewModel(
    private val eventsBusManager: EventListBusManager,
    private val invitesBusManager: InvitesBusManager,
    private val screenType: EventsScreenType
) : ViewModel() {

    val state = eventsBusManager.state
    val invites = invitesBusManager.states

    init {
        // Publishes tab counters and the list for this screen whenever events are loaded.
        viewModelScope.launch {
            // collectLatest restarts this block for each new state. The type check keeps the
            // states this block writes back from being handled again, unless they are themselves
            // EventsLoaded.
            state.collectLatest { state ->
                if (state is EventListState.EventsLoaded) {
                    // Null lists count as zero: three upcoming events and a null past list publish
                    // counters 3 and 0.
                    val countUpcoming = state.events.upcomingEvents?.events?.size ?: 0
                    val countPast = state.events.pastEvents?.events?.size ?: 0
                    eventsBusManager.setState(EventListState.EventTabCounters(countUpcoming, countPast))
                    if (screenType == EventsScreenType.UPCOMING) {
                        val upcomingEvents = state.events.upcomingEvents?.events
                        // Null and empty lists both give the empty state.
                        if (!upcomingEvents.isNullOrEmpty()) {
                            eventsBusManager.setState(EventListState.UpcomingEvents(upcomingEvents))
                        } else {
                            eventsBusManager.setState(EventListState.NoUpcomingEvents)
                        }
                    }
                    if (screenType == EventsScreenType.PAST) {
                        val pastEvents = state.events.pastEvents?.events
                        if (!pastEvents.isNullOrEmpty()) {
                            eventsBusManager.setState(EventListState.PastEvents(pastEvents))
                        } else {
                            eventsBusManager.setState(EventListState.NoPastEvents)
                        }
                    }
                }
            }
        }
    }

    fun dispatchInviteEvent(event: InvitesEvents) {
        viewModelScope.launch {
            invitesBusManager.dispatchEvent(event)
        }
    }

    /**
     * Only publishes a request state; the reload itself is left to whatever consumes the event
     * bus.
     */
    fun refreshEventsList(params: EventRefreshParams) {
        viewModelScope.launch {
            eventsBusManager.setState(EventListState.RefreshEventsList(params))
        }
    }

    fun forceEventsRefresh(params: EventRefreshParams) {
        viewModelScope.launch {
            eventsBusManager.setState(EventListState.ForceEventsRefresh(params))
        }
    }

    class Factory(private val viewModel: TmxEventListViewModel) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns the same instance on every call.
            return viewModel as T
        }
    }
}

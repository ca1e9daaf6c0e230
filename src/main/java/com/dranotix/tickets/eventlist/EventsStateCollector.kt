/*
 * Routes event-list state changes to the view model. A forced refresh calls forceEventsRefresh,
 * and a plain refresh calls refreshEventList. Any other state is ignored. Both branches copy the
 * incoming parameters field by field into a new EventRefreshParams instead of passing the original
 * object.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import kotlinx.coroutines.flow.FlowCollector

internal class EventsStateCollector(private val viewModel: EventsViewModel) : FlowCollector<EventListState> {

    override suspend fun emit(value: EventListState) {
        when (value) {
            is EventListState.ForceEventsRefresh -> {
                // The six arguments are positional, so they must stay in the constructor's order:
                // connection flag, member-info flag, last-updated value, interval-text value, then
                // both banner lines.
                viewModel.forceEventsRefresh(
                    EventRefreshParams(
                        value.params.isDeviceConnected,
                        value.params.regetMemberInfoIfDirty,
                        value.params.lastUpdated,
                        value.params.makeIntervalTimeText,
                        value.params.bannerLine1,
                        value.params.bannerLine2
                    )
                )
            }
            is EventListState.RefreshEventsList -> {
                viewModel.refreshEventList(
                    EventRefreshParams(
                        value.params.isDeviceConnected,
                        value.params.regetMemberInfoIfDirty,
                        value.params.lastUpdated,
                        value.params.makeIntervalTimeText,
                        value.params.bannerLine1,
                        value.params.bannerLine2
                    )
                )
            }
            else -> {}
        }
    }
}

/*
 * Lists every message the events bus carries: progress and error banners, session expiry, loaded
 * event lists per tab with their counters, and requests to refresh or force-refresh the list.
 * Data-class cases compare by value. Object cases are single instances, so collectors can match
 * them with `is` or plain equality.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * What the events screens are told through the [EventListBusManager].
 */
sealed class EventListState {
    data class DisplayProgress(val isLoading: Boolean) : EventListState()

    object ShowExpiredSession : EventListState()

    /**
     * The callback takes part in this data class's equality. Lambdas compare by identity, so two
     * banners with equal fields but different callbacks are unequal.
     */
    data class DisplayErrorBanner(
        val errorType: ErrorBannerHelper.ErrorType,
        val statusCode: Int,
        val repeated: Boolean,
        val callback: () -> Unit
    ) : EventListState()

    data class DisplayLongErrorBanner(
        val line1: String,
        val line2: String,
        val codeError: Double,
        val buttonType: TmxSnackbar.ButtonType,
        val vShift: Int
    ) : EventListState()

    /**
     * With no arguments, ReportError() reports an authorised member and a non-empty result.
     */
    data class ReportError(
        val isAuthorised: Boolean = true,
        val isEmpty: Boolean = false
    ) : EventListState()

    data class LoadInvites(val isEventsEmpty: Boolean) : EventListState()

    object LogLastUpdate : EventListState()

    object Reset : EventListState()

    object CheckIfShowWebURL : EventListState()

    data class ProcessTMXAlertMessages(
        val messageList: List<TmxAlertMessageResponseObject>?
    ) : EventListState() {
        /**
         * This only passes messageList through, so it is null whenever messageList is.
         */
        val messages: List<TmxAlertMessageResponseObject>?
            get() = messageList
    }

    data class Events(val events: EventData) : EventListState()

    /**
     * Either tab's data may be null, so collectors must handle a missing tab.
     */
    data class EventsLoaded(val events: EventsData) : EventListState()

    data class EventTabCounters(val upcomingEvents: Int, val pastEvents: Int) : EventListState()

    data class UpcomingEvents(val events: List<TmxEventListModel.EventInfo>) : EventListState()

    data class PastEvents(val events: List<TmxEventListModel.EventInfo>) : EventListState()

    object NoUpcomingEvents : EventListState()

    object NoPastEvents : EventListState()

    data class RefreshEventsList(val params: EventRefreshParams) : EventListState()

    data class ForceEventsRefresh(val params: EventRefreshParams) : EventListState()
}

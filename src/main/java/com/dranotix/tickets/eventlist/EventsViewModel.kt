/*
 * Drives the ticket event list screen by pushing EventListState values into eventListBusManager,
 * whose state is exposed as eventsState. A load runs through loadEvents, started directly, by the
 * error banner's retry, by an accepted-ticket emission, or by refreshEventList once a refresh
 * passes its time limit. Offline, loadEvents shows the no-connection banner and reads cached
 * events; online, it asks the model to fetch through an EventsListener. NetworkHelper turns each
 * result into a cache read and hands that list to the view model's onFinishedLoading. The refresh
 * count and banner-shown flag kept in model carry the throttling state between calls.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.TicketsOrderDelegate
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.EventData
import com.dranotix.tickets.event_tickets.EventListBusManager
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import com.dranotix.tickets.event_tickets.EventsData
import com.dranotix.tickets.event_tickets.EventsScreenType
import com.dranotix.tickets.event_tickets.modules.InvitesBusManager
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class EventsViewModel(
    internal val model: TmxEventListModel,
    internal val dataStorage: TmxListDataStorage<TmxEventListResponseBody.TmEvent>,
    internal val eventListBusManager: EventListBusManager,
    internal val invitesBusManager: InvitesBusManager,
    internal val interactors: InteractorParams,
    internal val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModel() {

    val eventsState = eventListBusManager.state

    internal val networkHelper = NetworkHelper()

    /**
     * Returns the instance it was built with for any requested class, by unchecked cast, so the
     * provider gets this pre-built view model instead of constructing one.
     */
    class Factory(internal val viewModel: EventsViewModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

    data class InteractorParams(
        val getInvites: GetInvites,
        val removeInvite: RemoveInvite,
        val areInvitesBeingAccepted: AreInvitesBeingAccepted,
        val getEventDetails: GetEventDetails,
        val acceptTicket: AcceptTicket
    )

    companion object {
        private const val TAG = "EventsViewModel"
        /**
         * 60,000 ms, the wait while refreshCount is 1; FIVE_MINUTES_MILLIS (300,000 ms) applies
         * once it is above 1.
         */
        private const val ONE_MINUTE_MILLIS = 1 * 60 * 1000L
        private const val FIVE_MINUTES_MILLIS = 5 * 60 * 1000L
        private const val ERROR_STATUS_CODE = 401
        /**
         * Both divisors only convert milliseconds to seconds for the log line: this Double keeps
         * the fraction, while the integer one below truncates, so 300000 logs as 300.
         */
        private const val LAST_UPDATE_SECONDS = 1000.0
        private const val REFRESH_LIMIT_SECONDS = 1000
    }

    init {
        viewModelScope.launch {
            eventsState.collectLatest { state ->
                Log.d(TAG, "Events state: $state")
            }
        }

        // Invite events go to their handler; accepted tickets trigger a full reload. collectLatest
        // cancels the previous handler if a new emission arrives.
        viewModelScope.launch {
            invitesBusManager.events.collectLatest {
                // A new handler is built for each emission, so no handler state carries over
                // between invite events.
                InvitesEventsHandler(this@EventsViewModel).handle(it)
            }
        }

        viewModelScope.launch {
            subscribeAcceptTicket.invoke().collectLatest {
                loadEvents()
            }
        }
    }

    /**
     * Both tabs are built from the same list and published in one EventsLoaded state.
     */
    internal fun displayData(eventInfoList: List<TmxEventListModel.EventInfo>) {
        viewModelScope.launch {
            val eventDataUpcoming =
                EventData(getEventsFilteredBy(eventInfoList, EventsScreenType.UPCOMING), EventsScreenType.UPCOMING)
            val eventDataPast =
                EventData(getEventsFilteredBy(eventInfoList, EventsScreenType.PAST), EventsScreenType.PAST)
            eventListBusManager.setState(EventListState.EventsLoaded(EventsData(eventDataUpcoming, eventDataPast)))
        }
    }

    internal fun displayErrorBanner(errorType: ErrorBannerHelper.ErrorType, statusCode: Int) {
        viewModelScope.launch {
            // The banner carries the model's alreadyRetried flag and a reference to loadEvents, so
            // its retry action starts a full reload.
            eventListBusManager.setState(EventListState.DisplayErrorBanner(
                errorType,
                statusCode,
                model.alreadyRetried,
                this@EventsViewModel::loadEvents
            ))
        }
    }

    internal suspend fun forceEventsRefresh(refreshParams: EventRefreshParams) {
        // Resets the model's refresh count first, so the time limit that refreshEventList applies
        // to repeated refreshes starts over.
        model.resetRefreshCount()
        refreshEventList(refreshParams)
    }

    internal fun getEventsFilteredBy(
        eventInfoList: List<TmxEventListModel.EventInfo>,
        screenType: EventsScreenType
    ): List<TmxEventListModel.EventInfo> {
        // isPast is true for UPCOMING, and the filter keeps events whose mIsPastEvent differs from
        // it: for A (past) and B (not past), UPCOMING yields [B] and PAST yields [A].
        val isPast = screenType == EventsScreenType.UPCOMING
        return eventInfoList.filter { it.mIsPastEvent != isPast }
    }

    @SuppressWarnings("WeakerAccess")
    internal suspend fun refreshEventList(refreshParams: EventRefreshParams) {
        val errorCode: ErrorBannerHelper.ErrorType

        if (refreshParams.isDeviceConnected) {
            // When member info must be fetched again, this only hides progress and returns,
            // without loading or counting a refresh.
            if (refreshParams.regetMemberInfoIfDirty) {
                viewModelScope.launch {
                    eventListBusManager.setState(EventListState.DisplayProgress(false))
                }
                return
            }

            // The first refresh (count 0) is never limited. With count 2 and lastUpdated 120,000
            // ms ago, 120000 < 300000, so the banner is shown and nothing loads.
            if (model.refreshCount > 0) {
                val refreshLimitMillis = if (model.refreshCount > 1) FIVE_MINUTES_MILLIS else ONE_MINUTE_MILLIS
                val timeSinceLastUpdate = System.currentTimeMillis() - refreshParams.lastUpdated

                Log.d(
                    TAG,
                    "Refresh limit: ${refreshLimitMillis / REFRESH_LIMIT_SECONDS} seconds. Time since last update: ${timeSinceLastUpdate / LAST_UPDATE_SECONDS} seconds"
                )

                if (timeSinceLastUpdate < refreshLimitMillis) {
                    showErrorBannerForListRefresh(refreshParams, timeSinceLastUpdate)
                    return
                }
            }

            // Getting past the limit clears the banner flag, so a later limited refresh can show
            // the banner again, and counts this refresh before loading.
            model.setErrorBannerShown(false)
            model.incrementRefreshCount()
            loadEvents()
        } else {
            // Offline, progress is hidden and the no-connection banner is shown with status code
            // 0; the refresh count is left unchanged.
            viewModelScope.launch {
                eventListBusManager.setState(EventListState.DisplayProgress(false))
            }

            errorCode = ErrorBannerHelper.ErrorType.ERROR_BANNER_NO_CONNECTION
            displayErrorBanner(errorCode, 0)
        }
    }

    internal fun showErrorBannerForListRefresh(refreshParams: EventRefreshParams, timeSinceLastUpdate: Long) {
        // After the banner is shown, further limited refreshes post nothing until refreshEventList
        // clears the flag on a refresh that gets through.
        if (!model.isErrorBannerShown) {
            val body = refreshParams.makeIntervalTimeText(timeSinceLastUpdate)
            val line1 = refreshParams.bannerLine1(body)
            viewModelScope.launch {
                val banner = EventListState.DisplayLongErrorBanner(
                    line1,
                    refreshParams.bannerLine2,
                    0.0,
                    TmxSnackbar.ButtonType.BUTTON_OK,
                    0
                )
                eventListBusManager.setState(banner)
                model.setErrorBannerShown(true)
                // Progress is hidden here because this path ends the refresh without starting a
                // load.
                eventListBusManager.setState(EventListState.DisplayProgress(false))
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    fun loadEvents() {
        viewModelScope.launch {
            eventListBusManager.setState(EventListState.DisplayProgress(true))
            eventListBusManager.setState(EventListState.Reset)
        }

        // Offline, the error banner is shown and cached events are displayed. Online, the result
        // arrives later through EventsListener.
        if (!TmxNetworkUtil.isDeviceConnected()) {
            val errorCode = ErrorBannerHelper.ErrorType.ERROR_BANNER_NO_CONNECTION
            displayErrorBanner(errorCode, 0)
            // Cached events are shown even offline, through the same onFinishedLoading path as a
            // network result.
            networkHelper.onFinishedLoading(model.loadDataFromCache())
        } else {
            model.startLoadingList(EventsListener(this, networkHelper))
        }

        viewModelScope.launch {
            // Posted on every call, whether the load went online or offline.
            eventListBusManager.setState(EventListState.CheckIfShowWebURL)
        }
    }

    fun updateAllEvents() {
        // Both update methods change the model first and then republish the whole list, so the
        // tabs are rebuilt from model.eventInfoList rather than patched.
        model.updateAllEvents()
        displayData(model.eventInfoList)
    }

    fun updateEvent(eventInfo: TmxEventListModel.EventInfo) {
        model.updateEvent(eventInfo)
        displayData(model.eventInfoList)
    }

    /**
     * As an inner class, its callbacks use the view model's model, scope and bus manager; the one
     * networkHelper instance is passed to every EventsListener.
     */
    inner class NetworkHelper {
        val mEventsListener: TmxNetworkRequestListener = object : TmxNetworkRequestListener {
            override fun onResponse(response: String?) {
                // A null response is parsed as an empty string. The parsed events only go to the
                // order delegate; the list shown is read back from the model's cache.
                val events = getEventsByResponse(response.orEmpty())
                sendEventsToPresenceOrderDelegate(events)
                onFinishedLoading(model.loadDataFromCache())
            }

            override fun onError(statusCode: Int, errorMessage: String?) {
                // An unauthorized response means the session has expired
                if (statusCode == ERROR_STATUS_CODE) {
                    onExpiredSession()
                } else {
                    onFinishedLoading(model.loadDataFromCache())
                }
            }
        }

        @SuppressWarnings("WeakerAccess")
        fun onFinishedLoading(eventInfoList: List<TmxEventListModel.EventInfo>) {
            viewModelScope.launch {
                this@EventsViewModel.onFinishedLoading(eventInfoList)
            }
        }

        internal fun getEventsByResponse(response: String): List<TmxEventListResponseBody.TmEvent> {
            val body = TmxEventListResponseBody.fromJson(response)

            // A null parse result becomes an empty list, so callers never get null.
            return if (body == null) {
                listOf()
            } else {
                body.events
            }
        }

        internal fun sendEventsToPresenceOrderDelegate(events: List<TmxEventListResponseBody.TmEvent>?) {
            val orderDelegate: TicketsOrderDelegate? = TicketsSDKSingleton.orderDelegate
            // The delegate is notified only when one is set on TicketsSDKSingleton and there is at
            // least one event.
            if (orderDelegate != null) {
                if (!events.isNullOrEmpty()) {
                    orderDelegate.didUpdateEvents(events)
                }
            }
        }

        @SuppressWarnings("WeakerAccess")
        internal fun onExpiredSession() {
            // An expired session only hides progress; this path shows no cached data and posts no
            // banner.
            viewModelScope.launch {
                eventListBusManager.setState(EventListState.DisplayProgress(false))
            }
        }
    }
}

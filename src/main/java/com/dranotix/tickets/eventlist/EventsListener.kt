/*
 * Receives the eventlist request callbacks and turns them into model updates and bus states on the
 * view model. On success the response is parsed into the model, a last-update state is published,
 * events go to the presence order delegate, and loading is finished. On error it picks one path: a
 * 401 goes to session expiry, and any other status shows a banner. It then either reports an empty
 * error, or publishes parsed alert messages and falls back to the cached list in the local file.
 * Bus updates are launched on viewModelScope, so they run apart from the rest of the callback.
 */
package com.dranotix.tickets.eventlist

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

/**
 * Handles the network response from the eventlist API.
 */
internal class EventsListener(
        private val viewModel: EventsViewModel,
        private val helper: EventsViewModel.NetworkHelper
) : TmxNetworkRequestListener {

    override fun onResponse(response: String?) {
        Log.d("EventsViewModel", "onResponse() called with: response = [$response]")
        viewModel.model.handleResponse(response)
        viewModel.viewModelScope.launch {
            viewModel.eventListBusManager.setState(
                EventListState.LogLastUpdate
            )
        }
        // The helper pulls events from the raw response on its own, separately from the model's
        // parse, and hands them to the presence order delegate.
        helper.sendEventsToPresenceOrderDelegate(helper.getEventsByResponse(response!!))
        val eventList: List<TmxEventListModel.EventInfo> = viewModel.model.eventInfoList
        // This reads eventInfoList after handleResponse, so the list reflects this response.
        helper.onFinishedLoading(eventList)
    }

    override fun onError(statusCode: Int, error: String?) {
        Log.d("EventsViewModel", "onError() called with: statusCode = [$statusCode], error = [$error]")
        // A 401 returns at once, with no banner, no alert parsing and no cache fallback.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            helper.onExpiredSession()
            return
        }
        viewModel.displayErrorBanner(
            errorType = ErrorBannerHelper.ErrorType.ERROR_BANNER_GET_EVENTS_FAILED,
            statusCode = statusCode
        )
        // For example, statusCode -1 with an empty error gives a banner and
        // ReportError(isAuthorised = false), then returns before the cache is tried.
        if (statusCode == -1 && TextUtils.isEmpty(error)) {

            Log.d("EventsViewModel", "Volley reports an empty error")

            viewModel.viewModelScope.launch {
                viewModel.eventListBusManager.setState(
                    EventListState.ReportError(
                        isAuthorised = false
                    )
                )
            }

            return
        }
        // A malformed body yields null through the caught JsonParseException, so alert messages
        // are skipped but the cache fallback still runs.
        val tmxEventListErrorResponseBody = try {
            Gson().fromJson(error, TmxEventListErrorResponseBody::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (tmxEventListErrorResponseBody != null) {

            // alertMessages may be null. The safe call passes null through, and otherwise copies
            // it into a mutable list.
            val alertMessageList = tmxEventListErrorResponseBody.alertMessages
            viewModel.viewModelScope.launch {
                viewModel.eventListBusManager.setState(
                    EventListState.ProcessTMXAlertMessages(
                        messageList = alertMessageList?.toMutableList()
                    )
                )
            }
        }
        // If cached data exists, it fills the model and finishes loading like the success path,
        // with no ReportError.
        val latestKnownData = viewModel.dataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME)
        if (latestKnownData != null) {
            viewModel.model.populateEventInfoList(latestKnownData)
            helper.sendEventsToPresenceOrderDelegate(latestKnownData)
            val eventList: List<TmxEventListModel.EventInfo> = viewModel.model.eventInfoList
            helper.onFinishedLoading(eventList)
            return
        }

        // With no cache, an error is reported, and loading still finishes with whatever the model
        // already holds.
        viewModel.viewModelScope.launch {
            viewModel.eventListBusManager.setState(
                EventListState.ReportError(
                    isAuthorised = false
                )
            )
        }
        val eventList: List<TmxEventListModel.EventInfo> = viewModel.model.eventInfoList
        helper.onFinishedLoading(eventList)
    }

}

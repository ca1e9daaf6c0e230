/*
 * Loads the user's event list and reports the converted events to a listener. getEvents stores the
 * listener and asks the event list repository for the list, passing one shared network listener.
 * That network listener either forwards errors or passes the response to handleResponse, which
 * parses it and converts each event. The stored listener must be set before the repository call,
 * because both callbacks use it.
 */
package com.dranotix.presencesdk

import android.content.Context
import android.text.TextUtils
import com.dranotix.tickets.eventlist.PSDKEvent
import com.dranotix.tickets.eventlist.TmxEventListRepo
import com.dranotix.tickets.eventlist.TmxEventListRepoImpl
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.eventlist.convertToPSDKEvent
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.Log

/**
 * Manager class allows to fetch the events from the user
 */
class EventsManager(val mContext: Context) {
    private val TAG = EventsManager::class.java.simpleName

    private val eventListRepo: TmxEventListRepo = TmxEventListRepoImpl(mContext, TmxNetworkRequestQueue.getInstance(mContext))

    private lateinit var eventsListener: EventsListener

    /**
     * If parsing yields null, no callback is made. Otherwise every event gets the *HOST* member
     * filter before conversion, and the listener receives the list even when it is empty.
     */
    private fun handleResponse(response: String?) {
        val psdkEvents = mutableListOf<PSDKEvent>()

        val eventListReponseBody = TmxEventListResponseBody.fromJson(response)
        eventListReponseBody?.let {
            for (event in it.events) {
                event.memberIdFilter = "*HOST*"
                psdkEvents.add(event.convertToPSDKEvent())
            }
            eventsListener.onEventsSuccess(psdkEvents)
        }
    }

    /**
     * One object serves every request, so callbacks always reach the listener stored most
     * recently.
     */
    private val mEventsNetworkListener = object : TmxNetworkRequestListener {
        override fun onError(statusCode: Int, error: String?) {
            Log.d(TAG, "onError() called with: statusCode = [" + statusCode + "], error = [" + error + "]")

            // A -1 status with an empty message only adds a log line; the failure is forwarded in
            // every case.
            if (statusCode == -1) {
                if (TextUtils.isEmpty(error)) {
                    Log.d(TAG, "Volley reports an empty error")
                }
            }

            eventsListener.onEventsFailure(error)
        }

        override fun onResponse(response: String?) {
            Log.d(TAG, "onResponse() called with: response = [" + response + "]")
            handleResponse(response)
        }
    }

    /**
     * Method to fetch the events upon user's request
     * @param eventsListener - listener to receive the response
     */
    fun getEvents(eventsListener: EventsListener) {
        // Stored before the request starts, since both network callbacks read it.
        this.eventsListener = eventsListener
        eventListRepo.getEventList(mEventsNetworkListener)
    }
}

/*
 * Fetches the tickets of one order for a host event and hands them to a caller-supplied listener.
 * getOrderTickets stores the listener, builds a GET request through createEventTicketsRequest and
 * adds it to the shared request queue. The queue later calls processTicketsFromServer or
 * processError, which convert or forward the result to that listener. The host access token is
 * read once, when the manager is constructed, and is reused for every request's headers. The
 * listener field is shared state, so getOrderTickets must set it before any callback runs.
 */
package com.dranotix.presencesdk

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.newarchitecture.util.text.isNfcSupported
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.event_tickets.PSDKEventTicket
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.GetTicketsUrlBuilder
import com.dranotix.tickets.eventlist.PSDKEvent
import com.dranotix.tickets.eventlist.convertToPSDKEventTicket
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.CommonUtils
import java.util.HashMap
import com.dranotix.tickets.TmxGlobalConstants

class EventTicketsManager(val mContext: Context) {

    /**
     * Read once at construction, so every request made by this instance uses the token value from
     * that moment.
     */
    private val mHostAccessToken: String =
        TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST)
    private val mRequestQueue: TmxNetworkRequestQueue =
        TmxNetworkRequestQueue.getInstance(mContext)

    /**
     * Set by getOrderTickets; each call replaces it, so success and error callbacks report to
     * whichever listener was stored last.
     */
    private lateinit var eventTicketsListener: EventTicketsListener

    private fun createEventTicketsRequest(event: PSDKEvent, orderId: String): TmxNetworkRequest {
        val mHostEventId = event.mHostEventId
        val mHostOrders = event.mHostOrders
        val tapEventId = event.tapEventId
        val seriesChild = event.isSeriesChild

        // The URL combines the event's host identifiers, orders, tap id and series flag with the
        // order id. It also carries whether barcode v2 is enabled in config and whether the device
        // supports NFC, for the configured host environment.
        val getEventTicketsUrl =
            GetTicketsUrlBuilder.buildCompleteEventTicketsUrl(
                EventSource.HOST,
                mHostEventId,
                mHostOrders,
                tapEventId,
                seriesChild,
                orderId,
                null,
                ConfigManager.getInstance(mContext).mBarcodeV2Enabled,
                mContext.isNfcSupported(),
                ConfigManager.getInstance(mContext).hostEnvironment,
            )
        var request =
            object : TmxNetworkRequest(
                mContext,
                Request.Method.GET,
                getEventTicketsUrl,
                "",
                Response.Listener { response -> processTicketsFromServer(response, orderId) },
                Response.ErrorListener { error -> processError(error, orderId) }) {

                // Starts from the base headers and adds token headers only when a host token
                // exists. With token abc, Access-Token-Host is abc, and outside the TEST
                // environment Authorization is Bearer abc as well.
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap(super.getHeaders())
                    if (!TextUtils.isEmpty(mHostAccessToken)) {
                        headers.put("Access-Token-Host", mHostAccessToken)

                        if (TmxGlobalConstants.getEnvironment() != TicketsSDKSingleton.SDKEnvironment.TEST) {
                            headers.put(
                                "Authorization",
                                String.format("Bearer %s", mHostAccessToken)
                            )
                        }
                    }

                    return headers
                }
            }

        // Host mode follows the same non-empty token condition as the headers above.
        request.enableHostRequest(!TextUtils.isEmpty(mHostAccessToken))

        request.setTag(RequestTag.GET_EVENT_ORDER)
        return request
    }

    /**
     * Only a non-empty response that parses and carries a tickets list reaches the listener;
     * otherwise no callback is made. An empty tickets list still reports success with an empty
     * result.
     */
    private fun processTicketsFromServer(response: String, orderId: String) {
        if (!TextUtils.isEmpty(response)) {
            var event: TmxEventTicketsResponseBody?
            val psdkEventTickets = mutableListOf<PSDKEventTicket>()

            event = TmxEventTicketsResponseBody.fromJson(response)
            if (event != null) {
                // When the body reports a rotating entry ticket, the secure entry clock is synced
                // before the tickets are delivered.
                if (event.hasRotatingEntryTicket()) {
                    CommonUtils.getSecureEntryClock(mContext).syncTime()
                }

                if (event.tickets != null) {
                    // Each raw ticket is converted in response order.
                    event.tickets?.forEach {
                        psdkEventTickets.add(it.convertToPSDKEventTicket())
                    }
                    eventTicketsListener.onEventTicketsSuccess(psdkEventTickets)
                }
            }
        }
    }

    fun getOrderTickets(
        mEventInfo: PSDKEvent,
        orderId: String,
        eventTicketsListener: EventTicketsListener
    ) {
        // The listener must be stored before the request is queued, because both response
        // callbacks read it.
        this.eventTicketsListener = eventTicketsListener

        var tmxRequest: TmxNetworkRequest = this.createEventTicketsRequest(mEventInfo, orderId)
        mRequestQueue.addNewRequest(tmxRequest)
    }

    /**
     * Forwards only the Volley error message, which may be null.
     */
    private fun processError(error: VolleyError, orderId: String) {
        eventTicketsListener.onEventTicketsFailure(error.message)
    }
}

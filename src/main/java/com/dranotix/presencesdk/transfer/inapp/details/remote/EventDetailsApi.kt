/*
 * Fetches one event's details over the network for a coroutine caller. fetchEventDetails builds
 * the JSON URL, wraps it in a TransferInAppNetworkRequest whose two callbacks resume the suspended
 * coroutine, then enqueues it. A successful body goes through eventDetailsFromJson and then
 * mapToData.
 */
package com.dranotix.presencesdk.transfer.inapp.details.remote

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.presencesdk.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.presencesdk.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.presencesdk.transfer.inapp.details.data.remote.EventDetailsRemote
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class EventDetailsApi(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue,
) : EventDetailsRemote {

    /**
     * Suspends until the queued request calls back. The success path resumes with the mapped model,
     * or with the error when parsing or mapping throws, and the error path resumes with the thrown
     * error.
     */
    override suspend fun fetchEventDetails(eventId: String): EventDetailsDataModel = suspendCoroutine { continuation ->
        val transferInviteUrl = StringBuilder()
        // For an event id of 42 the URL is the base URL and config segment followed by
        // /events/eventDetails/42.json.
        transferInviteUrl.append(TmxGlobalConstants.TMX_BASE_URL)
            .append(TmxGlobalConstants.TMX_URL_CONFIG)
            .append("/events/eventDetails/")
            .append(eventId)
            .append(".json")

        val getInviteDetailsUrl = transferInviteUrl.toString()
        val getInviteDetailsRequest = TransferInAppNetworkRequest(
            context = context,
            url = getInviteDetailsUrl,
            successCallback = { response: String ->
                continuation.resumeWith(runCatching {
                    response
                        .eventDetailsFromJson()
                        .mapToData(context)
                })
            },
            errorCallback = { throwable: Throwable ->
                continuation.resumeWithException(throwable)
            })

        // Enqueued only after both callbacks are wired to the continuation; a continuation from
        // suspendCoroutine may be resumed only once, so the request must call back at most once.
        requestQueue.addNewRequest(getInviteDetailsRequest)
    }
}

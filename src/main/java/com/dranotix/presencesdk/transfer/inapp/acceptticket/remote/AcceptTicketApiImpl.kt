/*
 * Sends an invite acceptance as a PATCH through the shared request queue and turns the
 * callback-based reply into a suspending call. The success callback resumes the coroutine with the
 * parsed response, and the error callback resumes it by throwing the Volley error to the caller.
 */
package com.dranotix.presencesdk.transfer.inapp.acceptticket.remote

import android.content.Context
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.presencesdk.transfer.inapp.common.TransferInAppNetworkRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class AcceptTicketApiImpl(
    private val context: Context,
    private val requestQueue: TmxNetworkRequestQueue
) : AcceptTicketApi {

    /**
     * When fromJson returns null, the caller gets AcceptInviteResponse("") instead of an error, so
     * an unparsable success body still counts as success.
     */
    override suspend fun acceptTicket(inviteId: String, eventId: String?, orderId: String?, source: EventSource?): AcceptInviteResponse =
        suspendCoroutine { continuation ->
            val url =
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/invites/$inviteId.json"
            val gson = Gson()
            // The body is always {"status":"accepted"}, and no other invite field is sent.
            val jsonBody = JsonObject()
            jsonBody.addProperty("status", "accepted")
            val body = gson.toJson(jsonBody)
            requestQueue.addNewRequest(
                TransferInAppNetworkRequest(
                    context,
                    url,
                    { data -> continuation.resume(AcceptInviteResponse.fromJson(data) ?: AcceptInviteResponse("")) },
                    { error -> continuation.resumeWithException(error) },
                    body,
                    Request.Method.PATCH
                )
            )
        }
}

/*
 * Turns a callback-based network request into a suspending call that returns the member's invites.
 * fetchInvites builds a request for the invites endpoint, tags it and adds it to the shared queue.
 * The success callback parses and maps the JSON body, then resumes the coroutine with the result.
 * The error callback, and any parsing failure, cancel the continuation with that error, so
 * failures reach the caller through cancellation.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.remote.api

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.presencesdk.transfer.inapp.common.TransferInAppNetworkRequest
import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.presencesdk.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.presencesdk.transfer.inapp.invites.remote.mapper.mapToData
import com.dranotix.presencesdk.transfer.inapp.invites.remote.model.invitesResponsefromJson
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class InvitesApi(private val context: Context, private val requestQueue: TmxNetworkRequestQueue) : InvitesRemote {

    override suspend fun fetchInvites(): List<InvitesDataModel> {
        // The coroutine stays suspended until one of the two callbacks below either resumes or
        // cancels this continuation.
        return suspendCancellableCoroutine { continuation ->
            val loadSentTransfersRequest = TransferInAppNetworkRequest(
                context,
                TmxGlobalConstants.TMX_BASE_URL.plus(TmxGlobalConstants.TMX_URL_CONFIG).plus(
                    "/member/invites.json"
                ),
                { response ->
                    processBackendResponse(continuation, response)
                },
                { error ->
                    processBackendError(continuation, error)
                })

            // The RequestTag.LOAD_INVITES tag lets the queue pick out this request from the others
            // it holds.
            loadSentTransfersRequest.tag = RequestTag.LOAD_INVITES
            requestQueue.addNewRequest(loadSentTransfersRequest)
        }
    }

    private fun processBackendResponse(continuation: CancellableContinuation<List<InvitesDataModel>>, response: String) {
        try {
            // Skips parsing once the caller has cancelled, because resuming a cancelled
            // continuation would have no effect.
            if (!continuation.isCancelled) {
                val parsedResponse = response.invitesResponsefromJson().mapToData()
                continuation.resume(parsedResponse)
            }
        } catch (exception: Throwable) {
            // Any parsing or mapping failure, such as an invite with no events, ends the suspended
            // call with that exception instead of leaving it hanging.
            continuation.cancel(exception)
        }
    }

    private fun processBackendError(continuation: CancellableContinuation<List<InvitesDataModel>>, error: Throwable) {
        continuation.cancel(error)
    }
}

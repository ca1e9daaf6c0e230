/*
 * Builds and queues the DELETE request that cancels a ticket transfer, then relays the parsed
 * result or error to a listener. The model is itself the request's network listener, so onResponse
 * and onError arrive here and are forwarded. The presenter calls setEventSource and setListener
 * before cancelTransfer, because the response callback reads those fields rather than the call's
 * arguments.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.TransferUrlUtils

/**
 * Model class for the canceling transfer operation
 */
internal class CancelTransferModel(context: Context) : TmxNetworkRequestListener {

    private var cancelTransferListener: TmxCancelTransferListener? = null
    private var requestQueue: TmxNetworkRequestQueue? =
        TmxNetworkRequestQueue.getInstance(context)
    private var eventSource: EventSource? = null

    fun cancelTransfer(
        context: Context,
        originalTransferId: String?,
        transferId: String?,
        eventSource: EventSource?,
        isStreamingEvent: Boolean,
        eventId: String?,
        eventCode: String?,
        encodedOrderId: String?
    ) {
        // Both ids are required; a null or empty one drops the call without queuing anything or
        // notifying the listener.
        if (originalTransferId.isNullOrEmpty() || transferId.isNullOrEmpty()) return

        var encodeOrderId: String? = null
        // Only HOST events pass the encoded order id into the URL; for other sources it stays
        // null.
        if (eventSource == EventSource.HOST) {
            encodeOrderId = encodedOrderId
        }
        val url = TransferUrlUtils.getCancelTransferUrl(
            originalTransferId,
            transferId,
            isStreamingEvent,
            eventId,
            eventCode,
            encodeOrderId
        )
        val cancelTransferNetworkRequest: TmxNetworkRequest = CancelTransferNetworkRequest(
            url,
            "",
            this,
            context
        )
        // At most one of these three flags is on, matching the source; a null source leaves all
        // three off.
        cancelTransferNetworkRequest.enableHostRequest(eventSource == EventSource.HOST)
        cancelTransferNetworkRequest.enableArchticsRequest(eventSource == EventSource.ARCHTICS)
        cancelTransferNetworkRequest.enableMfxRequest(eventSource == EventSource.MICROFLEX)
        cancelTransferNetworkRequest.setTag(RequestTag.CANCEL_TRANSFER)
        requestQueue?.addNewRequest(cancelTransferNetworkRequest)
    }

    fun clearState() {
        // Once the queue is dropped, later cancelTransfer calls still build a request but never
        // enqueue it.
        requestQueue = null
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        cancelTransferListener?.onTransferCancelError(errorCode, errorMessage)
    }

    override fun onResponse(responseString: String?) {
        val response = TmxCancelTransferResponseBody.fromJson(responseString)
        cancelTransferListener?.onTransferCancelResponse(response, eventSource)
    }

    fun setEventSource(eventSource: EventSource?) {
        this.eventSource = eventSource
    }

    fun setListener(cancelTransferListener: TmxCancelTransferListener?) {
        this.cancelTransferListener = cancelTransferListener
    }
}

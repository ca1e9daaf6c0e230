/*
 * Connects the cancel dialog to the model. On confirmation it fires the view's analytics event and
 * a ticket-count tracking call, then hands the ids and event source to the model. The model and
 * analytics API exist only if the view had a context at construction. Every later step is skipped
 * through null checks once the view or model has been cleared.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import android.os.Bundle
import com.dranotix.tickets.eventanalytic.AnalyticsApi
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.EventSource

/**
 * Presenter class for the canceling transfer operation
 */
internal class CancelTransferPresenter {
    private var model: CancelTransferModel?
    private var view: CancelTransferView?
    private val transferredTicketsCount: Int?
    private val analyticsApi: AnalyticsApi?

    constructor(view: CancelTransferView?, args: Bundle?) {
        this.view = view
        this.model = view?.context?.let { CancelTransferModel(it) }
        // Bundle.getInt yields 0 for a missing key, so a Bundle without transfer_quantity still
        // tracks a count of 0; only a null Bundle skips tracking.
        this.transferredTicketsCount = args?.getInt("transfer_quantity")
        this.analyticsApi = this.view?.context?.let { TmxProxyAnalyticsApi.getInstance(it) }
    }

    fun cancelTransfer(
        originalTransferId: String?,
        transferId: String?,
        eventSource: EventSource?,
        isStreamingEvent: Boolean,
        eventId: String?,
        eventCode: String?,
        encodedOrderId: String?
    ) {
        view?.sendTransferCancelAnalyticEvent()
        transferredTicketsCount?.let { analyticsApi?.trackTransferCancel(it) }
        val context: Context? = view?.context
        context?.let {
            model?.setEventSource(eventSource)
            model?.cancelTransfer(
                context,
                originalTransferId,
                transferId,
                eventSource,
                isStreamingEvent,
                eventId,
                eventCode,
                encodedOrderId
            )
        }
    }

    fun clearState() {
        model?.clearState()
        model = null
    }

    fun onDestroy() {
        view = null
        setListener(null)
    }

    fun setListener(listener: TmxCancelTransferListener?) {
        model?.setListener(listener)
    }
}

package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * Copies the encoded order ids of a tickets response onto the event's host orders that lack one.
 */
internal class EncodedOrderSetter(private val eventInfo: TmxEventListModel.EventInfo) {

    /**
     * Voided orders take precedence; ticket order ids are used only when there are no voided
     * orders.
     */
    fun setEncodedOrderIdToHostOrderIfNeeded(responseBody: TmxEventTicketsResponseBody) {
        val voidedOrders = responseBody.voidedOrders
        if (!voidedOrders.isNullOrEmpty()) {
            voidedOrders.forEach { trySetEncodedOrderIdToHostOrder(eventInfo.mHostOrders, it.mOrderId, it.mEncodedOrderId) }
        } else {
            responseBody.tickets?.forEach { trySetEncodedOrderIdToHostOrder(eventInfo.mHostOrders, it.mOrderId, it.mEncodedOrderId) }
        }
    }

    private fun trySetEncodedOrderIdToHostOrder(
        hostOrders: List<TmxEventListResponseBody.HostOrder>?,
        orderId: String?,
        encodedOrderId: String?
    ) {
        if (hostOrders.isNullOrEmpty() || orderId.isNullOrBlank() || encodedOrderId.isNullOrBlank()) return
        hostOrders.forEach {
            // Only host orders still lacking an encoded id are filled, matched by either id form.
            if (it.mEncodedOrderId.isNullOrBlank() && (orderId == it.mOrderId || orderId == it.mLegacyOrderId)) {
                it.mEncodedOrderId = encodedOrderId
            }
        }
    }
}

package com.dranotix.tickets.util

import android.net.Uri
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * Addresses of the transfer endpoints of the tickets API.
 */
object TransferUrlUtils {

    private val baseUrl: String
        get() = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG

    /**
     * Where a transfer of the ticket's event is started.
     */
    @JvmStatic
    fun getTransferUrl(ticket: TmxEventTicketsResponseBody.EventTicket): String =
        Uri.parse("$baseUrl/transfers.json").buildUpon()
            .appendQueryParameter("event_id", ticket.mEventId.orEmpty())
            .build().toString()

    /**
     * The same, for members who confirm the transfer with a device verification token.
     */
    @JvmStatic
    fun getTransferUrlForMfa(ticket: TmxEventTicketsResponseBody.EventTicket): String =
        Uri.parse("$baseUrl/transfers/mfa.json").buildUpon()
            .appendQueryParameter("event_id", ticket.mEventId.orEmpty())
            .build().toString()

    /**
     * Where a sent transfer is cancelled; the encoded order id is sent for Host events only.
     */
    @JvmStatic
    fun getCancelTransferUrl(
        originalTransferId: String,
        transferId: String,
        isStreamingEvent: Boolean,
        eventId: String?,
        eventCode: String?,
        encodedOrderId: String?
    ): String {
        val builder = Uri.parse("$baseUrl/transfers/$transferId.json").buildUpon()
            .appendQueryParameter("original_transfer_id", originalTransferId)
            .appendQueryParameter("is_streaming", isStreamingEvent.toString())
        eventId?.let { builder.appendQueryParameter("event_id", it) }
        eventCode?.let { builder.appendQueryParameter("event_code", it) }
        encodedOrderId?.let { builder.appendQueryParameter("encoded_order_id", it) }
        return builder.build().toString()
    }
}

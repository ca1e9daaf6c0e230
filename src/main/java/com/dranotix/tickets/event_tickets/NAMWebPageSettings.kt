/*
 * Builds the account manager URL of one flow for an event. It hands that URL, the host's cookie
 * domain and the session cookie name to TransferSellOrdersWebView, and returns its intent, which
 * may be null.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.EventSource

/**
 * The account manager's web pages of an event (transfer, sell, edit or cancel a listing), opened
 * with the member's session cookie.
 */
class NAMWebPageSettings(private val context: Context, private val eventSource: EventSource) {

    enum class NAMFlow(val path: String) {
        TRANSFER("transfer"),
        SELL("sell"),
        EDIT_LISTING("edit-listing"),
        CANCEL_POSTING("cancel-listing")
    }

    fun openWebWithCookie(eventId: String, postingId: String = "", namFlow: NAMFlow): Intent? {
        // The path becomes the host's path followed by manage-my-tickets, the event id and the
        // flow path. For example, event E1 with SELL ends in manage-my-tickets/E1/sell. appendPath
        // encodes each segment on its own.
        val builder = Uri.parse(TmxGlobalConstants.HOST_AM_TICKETMASTER.trimEnd('/')).buildUpon()
            .appendPath("manage-my-tickets")
            .appendPath(eventId)
            .appendPath(namFlow.path)
        // An empty postingId, the default, adds no query. EDIT_LISTING with posting P1 ends in
        // ?posting_id=P1.
        if (postingId.isNotEmpty()) builder.appendQueryParameter("posting_id", postingId)
        return TransferSellOrdersWebView.openWebWithCookie(
            context,
            TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
            builder.build().toString(),
            COOKIE_NAME,
            eventId,
            eventSource
        )
    }

    private companion object {
        const val COOKIE_NAME = "SOTC"
    }
}

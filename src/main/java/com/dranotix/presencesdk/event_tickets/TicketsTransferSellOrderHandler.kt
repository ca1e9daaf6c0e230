/*
 * Builds Intents that open web pages to transfer, sell or view one order. Each method puts eventId
 * and orderId into a path under hostUrl, served over https, and adds the query from
 * getMobileParameters. It then passes the URL, cookieUrl and eventSource to
 * TransferSellOrdersWebView.openWebWithCookie.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.content.Intent

import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.event_tickets.TransferSellOrderHandler
import com.dranotix.tickets.event_tickets.TransferSellOrdersWebView
import com.dranotix.tickets.eventlist.EventSource

internal class TicketsTransferSellOrderHandler(
    private val hostUrl: String,
    private val cookieUrl: String,
    private val eventSource: EventSource
) : TransferSellOrderHandler {

    override fun transfer(
        context: Context,
        eventId: String,
        orderId: String
    ): Intent {
        // For eventId "E1" and orderId "O2", the path is /user/events/details/transfer/E1/O2,
        // followed by the mobile query string.
        val finalUrl = "https://$hostUrl/user/events/details/transfer/$eventId/$orderId${getMobileParameters(context)}"
        return TransferSellOrdersWebView.openWebWithCookie(context, cookieUrl, finalUrl, "SOTC", eventId, eventSource)
    }

    override fun sell(
        context: Context,
        eventId: String,
        orderId: String
    ): Intent {
        val finalUrl = "https://$hostUrl/user/events/sell/$eventId/$orderId${getMobileParameters(context)}"
        return TransferSellOrdersWebView.openWebWithCookie(context, cookieUrl, finalUrl, "SOTC", eventId, eventSource)
    }

    override fun order(
        context: Context,
        eventId: String,
        orderId: String
    ): Intent {
        val finalUrl = "https://$hostUrl/user/events/upcoming/details/$eventId/$orderId${getMobileParameters(context)}"
        return TransferSellOrdersWebView.openWebWithCookie(context, cookieUrl, finalUrl, "SOTC", eventId, eventSource)
    }

    /**
     * The query starts with "?", so it must follow a path that has no query of its own. The
     * language is read from the context on each call, so a locale change applies to intents built
     * later.
     */
    private fun getMobileParameters(context: Context): String {
        return "?f_app=true&consent_categories=all&consent_vendors=all&client_platform=android&language=${LocaleHelper.getLocaleForWeb(context)}"
    }
}

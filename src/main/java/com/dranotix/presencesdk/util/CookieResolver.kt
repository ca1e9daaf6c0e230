/*
 * Opens a web page in the app's web view. When a non-blank access token exists, it first stores a
 * session cookie built from that token for the given host; otherwise the page opens without a
 * cookie. A second overload passes the work to TransferSellOrdersWebView and returns its intent.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.dranotix.tickets.event_tickets.TransferSellOrdersWebView
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.TmxWebUriHelper

internal class CookieResolver {
    fun openWebWithCookie(context: Context, host: String, url: String, cookieName: String) {
        // The ARCHTICS token is preferred, and a blank one counts as missing, so the HOST token is
        // tried next.
        var token = TokenManager
                .getInstance(context)
                .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
                ?.takeIf {
                    it.isNotBlank()
                }
        if (token == null) {
            token = TokenManager
                    .getInstance(context)
                    .getAccessToken(TMLoginApi.BackendName.HOST)
        }

        // A null or blank HOST token leaves the cookie empty; otherwise, for example, name "SID"
        // and token "abc" give "SID=abc;".
        val cookie = token?.takeIf {
                    it.isNotBlank()
                }
                ?.let {
                    getCookieString(cookieName, it)
                } ?: ""

        val cookieManager = CookieManager.getInstance()
        (cookie.takeIf { it.isNotBlank() })?.let {
            // Open the page once the cookie has been stored
            cookieManager.setCookie(host, it) { launchWebView(url, context) }
            // Writes the stored cookies to persistent storage, while the page launch waits on the
            // setCookie callback instead.
            cookieManager.flush()
        } ?: run {
            launchWebView(url, context)
        }
    }

    /**
     * The page [url] as an intent of the tickets web view, with the member's session cookie of
     * [eventSource] set for [host] first.
     */
    fun openWebWithCookie(context: Context, host: String, url: String, cookieName: String, eventSource: EventSource): Intent =
        TransferSellOrdersWebView.openWebWithCookie(context, host, url, cookieName, "", eventSource)

    private fun getCookieString(name: String, token: String) = "$name=$token;"

    internal fun launchWebView(url: String, context: Context) {
        TmxWebUriHelper.openWebUriWebView(context, url)
    }
}

/*
 * Opens the order-upgrade page in an external browser, first storing a session cookie for the host
 * when an access token exists. openOrderUpgradeWebView tries the HOST token and then the ARCHTICS
 * token. A non-blank token is stored as the cookie, and the browser is launched only from
 * setCookie's callback. With no token the page opens at once.
 */
package com.dranotix.presencesdk.orderupgrade

import android.content.Context
import android.webkit.CookieManager
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.TmxWebUriHelper

class OrderUpgrade {

    internal fun launchWebView(orderUpgradeUrl: String?, context: Context) {
        // The path is joined to the host with plain string concatenation and no separator; a null
        // or blank path opens the host itself.
        var url = TmxGlobalConstants.HOST_AM_TICKETMASTER

        val path =
            orderUpgradeUrl?.takeIf { it.isNotBlank() }

        path?.let {
            url = url + it
        }

        TmxWebUriHelper.openWebUriExternal(context, url)
    }

    fun openOrderUpgradeWebView(context: Context, orderUpgradeUrl: String?) {
        val hostToken = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)
        // A blank HOST token is treated as missing, so the ARCHTICS token is used instead.
        val archticsToken = if (hostToken.isNullOrBlank().not()) {
            hostToken
        } else {
            TokenManager.getInstance(context)
                .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
        }

        val cookieString = if (archticsToken.isNullOrBlank().not()) {
                    // The !! cannot fail because this branch runs only for a non-blank token.
                    getCookieString(archticsToken!!)
                } else {
                    ""
                }

        val cookieManager = CookieManager.getInstance()
        if (cookieString.isNotBlank()) {
            cookieManager.setCookie(
                TmxGlobalConstants.HOST_AM_TICKETMASTER, cookieString
            ) {
                // Open the page once the session cookie has been stored
                launchWebView(orderUpgradeUrl, context)
            }
            // Writes the stored cookie to persistent storage rather than leaving it only in
            // memory.
            cookieManager.flush()
        } else {
            launchWebView(orderUpgradeUrl, context)
        }
    }

    private fun getCookieString(token: String): String {
        val cookieName = "amsotc"
        return "$cookieName=$token;"
    }
}

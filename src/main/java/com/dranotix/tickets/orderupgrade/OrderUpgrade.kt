/*
 * Opens the account host in an external browser, first setting the user's access token as a cookie
 * for that host when a non-blank token exists.
 */
package com.dranotix.tickets.orderupgrade

import android.content.Context
import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.TmxWebUriHelper

class OrderUpgrade {
    private fun getCookieString(token: String): String {
        return "amsotc=$token;"
    }

    private fun launchWebView(path: String?, context: Context) {
        // A path of "/x" gives the host followed by "/x", and a null or blank path gives the host
        // alone.
        val amUrl = path?.takeIf(String::isNotBlank)
            ?.let { "${TmxGlobalConstants.HOST_AM_TICKETMASTER}$it" }
            ?: TmxGlobalConstants.HOST_AM_TICKETMASTER
        TmxWebUriHelper.openWebUriExternal(context, amUrl)
    }

    fun openOrderUpgradeWebView(context: Context, path: String?) {
        // The HOST token is used unless it is null or blank, in which case the ARCHTICS token is
        // taken.
        var token: String? = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)
            ?.takeIf(String::isNotBlank)
            ?: TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS)
        token = token?.takeIf(String::isNotBlank)
        val tokenCookie = token?.let {
            getCookieString(it)
        } ?: ""
        val cookieManager = CookieManager.getInstance()
        if (tokenCookie.isNotBlank()) {
            cookieManager.setCookie(
                TmxGlobalConstants.HOST_AM_TICKETMASTER,
                tokenCookie,
                ValueCallback<Boolean> {
                    // The launch runs from the setCookie callback, after the cookie write
                    // completes.
                    launchWebView(path, context)
                })
            cookieManager.flush()
        } else {
            launchWebView(path, context)
        }
    }
}

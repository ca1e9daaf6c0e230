/*
 * Opens the more-ticket-actions web view, first setting an access-token cookie for the host when a
 * token exists. openWebWithCookie takes the ARCHTICS token and falls back to the HOST token when
 * that one is null or blank. When a cookie is built, the activity is launched from setCookie's
 * callback; otherwise it is launched at once.
 */
package com.dranotix.presencesdk.moreticketactions

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager

import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

class MoreTicketActionsCookieResolver {
    /**
     * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which this
     * intent does not set.
     */
    internal fun launchWebView(url: String, context: Context) {
        val intent =
            Intent(context, MoreTicketActionsWebView::class.java).apply {
                putExtra(
                    "more_ticket_actions_webView_URL",
                    url
                )
            }
        context.startActivity(intent)
    }

    fun openWebWithCookie(
        context: Context,
        host: String,
        url: String,
        cookieName: String
    ) {
        val accessToken =
            TokenManager.getInstance(context)
                .getAccessToken(TMLoginApi.BackendName.ARCHTICS)?.takeIf { it.isNotBlank() }
                ?: TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)
        val cookieString =
            accessToken?.takeIf { it.isNotBlank() }?.let {
                getCookieString(
                    cookieName,
                    accessToken
                )
            } ?: ""
        val cookieManager = CookieManager.getInstance()
        // The launch waits for setCookie's callback so the cookie is stored before the page loads.
        // The callback runs whether or not the cookie was accepted.
        if (cookieString.isNotBlank()) {
            cookieManager.setCookie(
                host,
                cookieString
            ) {
                launchWebView(url, context)
            }
            // flush persists the cookie store and does not gate the launch, which happens in the
            // callback.
            cookieManager.flush()
        } else {
            launchWebView(url, context)
        }
    }

    private fun getCookieString(
        cookieName: String,
        accessToken: String
    ): String {
        // For example, cookie name "auth" and token "abc" give "auth=abc;".
        return "$cookieName=$accessToken;"
    }
}

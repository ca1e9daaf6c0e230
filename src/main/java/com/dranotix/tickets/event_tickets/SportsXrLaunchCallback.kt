/*
 * Launches, through the pager view's activity-result launcher, the intent that the cookie resolver
 * builds for opening the URL with a cookie.
 */
package com.dranotix.tickets.event_tickets

import android.net.Uri

import com.dranotix.presencesdk.util.CookieResolver

internal class SportsXrLaunchCallback(
    private val view: TmxTicketsPagerView,
    private val cookieResolver: CookieResolver,
    private val uriString: Uri,
    private val url: String,
    private val cookieName: String?
) : () -> Unit {
    override fun invoke() {
        view.intentActivityResultLauncher.launch(
            cookieResolver.openWebWithCookie(
                view.requireContext(), "${uriString.scheme}://" + uriString.host + "/",
                url,
                cookieName ?: "",
                view.presenter.getEventSource()
            )
        )
    }
}

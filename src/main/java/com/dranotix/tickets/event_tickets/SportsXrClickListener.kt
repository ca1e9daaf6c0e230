/*
 * On a click, ignores the clicked view and calls the shared connectivity check with the pager's
 * context. It hands that check a launch callback built from the same cookie resolver, URI, URL and
 * cookie name.
 */
package com.dranotix.tickets.event_tickets

import android.net.Uri
import android.view.View

import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.presencesdk.util.CookieResolver

internal class SportsXrClickListener(
    private val view: TmxTicketsPagerView,
    private val cookieResolver: CookieResolver,
    private val uriString: Uri,
    private val url: String,
    private val cookieName: String?
) : (View) -> Unit {
    override fun invoke(it: View) {
        isDeviceConnected(
            view.requireContext(),
            SportsXrLaunchCallback(view, cookieResolver, uriString, url, cookieName)
        )
    }
}

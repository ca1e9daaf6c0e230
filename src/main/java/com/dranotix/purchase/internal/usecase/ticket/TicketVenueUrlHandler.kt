/*
 * Detects venue links by path and ends the chain for them with false, so later handlers in the
 * chain never run. Other URIs are passed to the next handler, with false when none is set.
 */
package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import java.net.URI
import java.net.URISyntaxException

internal class TicketVenueUrlHandler(
) : TicketUrlBaseHandler() {

    private var eventDetails: DiscoveryEvent? = null
    private var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null

    /**
     * Matches on a plain substring of the path, so a path such as /venue/123 matches, and so does
     * any path that merely contains those letters.
     */
    private fun isVenue(uri: URI): Boolean {
        return uri.path.contains("venue")
    }

    /**
     * Stores the event and listener passed in from TicketUrlHandlers.setUpData; both may be null.
     */
    fun setUpData(
        eventDetails: DiscoveryEvent?,
        tmPurchaseNavigationListener: TMPurchaseNavigationListener?,
    ) {
        this.eventDetails = eventDetails
        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isVenue(uri)) {
            // Venue links stop the chain without being handled
            false
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }

}

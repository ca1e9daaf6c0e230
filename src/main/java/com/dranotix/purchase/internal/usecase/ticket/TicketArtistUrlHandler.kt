/*
 * Acts as one link in a chain of URL handlers: a URI whose path contains "artist" stops the chain
 * with false, and any other URI is passed to the next handler.
 */
package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import java.net.URI

internal class TicketArtistUrlHandler : TicketUrlBaseHandler() {

    private var eventDetails: DiscoveryEvent? = null
    private var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null

    private fun isArtist(url: URI): Boolean {
        return url.path.contains("artist")
    }

    fun setUpData(
        eventDetails: DiscoveryEvent?,
        tmPurchaseNavigationListener: TMPurchaseNavigationListener?
    ) {
        this.eventDetails = eventDetails
        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
    }

    /**
     * A missing next handler also yields false, so a non-artist URI with no successor is reported
     * as unhandled.
     */
    override fun shouldHandle(uri: URI): Boolean {
        val isHandlerFound = isArtist(uri)
        return if (isHandlerFound) {
            false
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }
}

/*
 * Puts nine ticket URL handlers into one fixed chain and sends every URI into it at
 * eventDetailsPageUrlHandler. Each handler either settles the result or passes the URI on to its
 * successor. Callers configure the handlers with setUpData and setUpListeners. They must call
 * setupHandlers before shouldHandle, because only after that can a URI get past the first handler.
 * A URI that no handler claims reaches defaultUrlHandler last.
 */
package com.dranotix.purchase.internal.usecase.ticket

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import java.net.URI
import java.net.URISyntaxException

internal class TicketUrlHandlers(
    private val artistUrlHandler: TicketArtistUrlHandler,
    private val checkoutUrlHandler: TicketCheckoutUrlHandler,
    private val defaultUrlHandler: TicketDefaultUrlHandler,
    private val eventDetailsPageUrlHandler: TicketEventDetailsPageUrlHandler,
    private val liveNationStreamUrlHandler: TicketLiveNationStreamUrlHandler,
    private val microSiteUrlHandler: TicketMicroSiteUrlHandler,
    private val queueUrlHandler: TicketQueueUrlHandler,
    private val venueUrlHandler: TicketVenueUrlHandler,
    private val vfAppNotSupportedUrlHandler: TicketVFAppNotSupportedUrlHandler
) {


    /**
     * Only the artist and venue handlers receive the event and navigation listener. A null event
     * or listener is stored as given.
     */
    fun setUpData(
        event: DiscoveryEvent?,
        listener: TMPurchaseNavigationListener?,
    ) {
        artistUrlHandler.setUpData(event, listener)
        venueUrlHandler.setUpData(event, listener)
    }

    fun setUpListeners(
        handleUrlForCheckout: (url: URI) -> Unit,
        handleUrlForLiveNationStream: (url: URI) -> Unit,
        handleUrlForDefaultUseCase: (url: URI) -> Unit,
        handleUrlForQueue: (url: URI) -> Unit
    ) {
        liveNationStreamUrlHandler.setUpListener(handleUrlForLiveNationStream)
        checkoutUrlHandler.setUpListeners(handleUrlForCheckout)
        defaultUrlHandler.setUpListener(handleUrlForDefaultUseCase)
        queueUrlHandler.setUpListener(handleUrlForQueue)
        // The event details page handler is given the same callback as the queue handler, so both
        // kinds of match go to handleUrlForQueue.
        eventDetailsPageUrlHandler.setUpListener(handleUrlForQueue)
    }

    /**
     * Sets the order in which handlers are tried: event details, checkout, queue, microsite,
     * artist, venue, live stream, not-supported, default. Calling it again sets the same links.
     */
    fun setupHandlers() {
        eventDetailsPageUrlHandler.nextHandler(checkoutUrlHandler)
        checkoutUrlHandler.nextHandler(queueUrlHandler)
        queueUrlHandler.nextHandler(microSiteUrlHandler)
        microSiteUrlHandler.nextHandler(artistUrlHandler)
        artistUrlHandler.nextHandler(venueUrlHandler)
        venueUrlHandler.nextHandler(liveNationStreamUrlHandler)
        liveNationStreamUrlHandler.nextHandler(vfAppNotSupportedUrlHandler)
        vfAppNotSupportedUrlHandler.nextHandler(defaultUrlHandler)
    }

    /**
     * The result is whatever the first handler that settles the URI returns. The venue and
     * not-supported handlers settle it with false before default is reached.
     */
    @Throws(URISyntaxException::class)
    fun shouldHandle(uri: URI): Boolean {
        return eventDetailsPageUrlHandler.shouldHandle(uri)
    }

}

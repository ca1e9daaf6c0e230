/*
 * Stops the handler chain with false for any URI whose host contains one of the listed domain
 * substrings, and defers every other URI to the next handler.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

internal class TicketMicroSiteUrlHandler : TicketUrlBaseHandler() {

    fun isMicroSite(uri: URI): Boolean {
        // Matching is by substring, so any host containing "dranotix.com" or one of the other
        // fragments counts, subdomains included.
        val host = uri.host
        return host.contains("dranotix.com")
                || host.contains("ticketmaster.ca")
                || host.contains("livenation.ca")
                || host.contains("livenation.com")
                || host.contains("ticketmaster.net")
                || host.contains("livenation.net")
                || host.contains("ticketmastertest")
                || host.contains("ccp.tmconst.com")
                || host.contains("americanexpress.com")
    }

    override fun shouldHandle(uri: URI): Boolean {
        val isHandlerFound = isMicroSite(uri)
        return if (isHandlerFound) {
            false
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }
}

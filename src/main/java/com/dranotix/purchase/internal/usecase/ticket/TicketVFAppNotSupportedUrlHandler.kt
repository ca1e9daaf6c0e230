/*
 * Stops the chain for URIs whose host contains the listed substring, so later handlers, including
 * the default one, never see them. Other URIs go on to the next handler.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

internal class TicketVFAppNotSupportedUrlHandler : TicketUrlBaseHandler() {


    private fun isVFAppNotSupported(uri: URI): Boolean {
        return (uri.host.contains("ccp.eventconst.example"))
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        return if (isVFAppNotSupported(uri)) {
            // Matching links stop the chain without being handled
            false
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }

}

/*
 * Claims URIs whose path contains "lnplus" or "extstream", passes them to the registered callback
 * and returns true; any other URI goes to the next handler, and with no next handler the result is
 * false.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

internal class TicketLiveNationStreamUrlHandler : TicketUrlBaseHandler() {

    private var handleUrlForLiveNationStream: ((URI) -> Unit)? = null

    private fun isLiveNationStream(url: URI): Boolean {
        val path = url.path
        return path.contains("lnplus") || path.contains("extstream")
    }

    fun setUpListener(handleUrlForLiveNationStream: (URI) -> Unit) {
        this.handleUrlForLiveNationStream = handleUrlForLiveNationStream
    }

    override fun shouldHandle(uri: URI): Boolean {
        val isHandlerFound = isLiveNationStream(uri)
        return if (isHandlerFound) {
            handleUrlForLiveNationStream?.invoke(uri)
            true
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }
}

/*
 * Recognises queue links by host: when the host contains any of the three listed substrings, it
 * calls the registered callback (if one was set) and claims the URI by returning true. Any other
 * URI goes to the next handler in the chain, and the result is false when there is no next
 * handler.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI
import java.net.URISyntaxException

internal class TicketQueueUrlHandler : TicketUrlBaseHandler() {
    private var handleUrlForQueue: ((url: URI) -> Unit)? = null

    private fun isQueue(uri: URI): Boolean {
        return uri.host.contains("queue.eventshop.example")
                || uri.host.contains("eventshoptest.queue-it.example")
                || uri.host.contains("queue.concerts.example")
    }

    fun setUpListener(handleUrlForQueue: (URI) -> Unit) {
        this.handleUrlForQueue = handleUrlForQueue
    }

    @Throws(URISyntaxException::class)
    override fun shouldHandle(uri: URI): Boolean {
        // True is returned even when setUpListener was never called and the callback is null.
        return if (isQueue(uri)) {
            handleUrlForQueue?.invoke(uri)
            true
        } else {
            getNextHandler()?.shouldHandle(uri) ?: false
        }
    }
}

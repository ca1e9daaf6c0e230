/*
 * Ends a handler chain by passing every URI to its callback and always reporting it handled,
 * without consulting a next handler.
 */
package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

internal class TicketDefaultUrlHandler : TicketUrlBaseHandler() {
    private var handleUrlForDefaultCase: ((URI) -> Unit)? = null

    fun setUpListener(handleUrlForDefaultCase: (URI) -> Unit) {
        this.handleUrlForDefaultCase = handleUrlForDefaultCase
    }

    override fun shouldHandle(uri: URI): Boolean {
        handleUrlForDefaultCase?.invoke(uri)
        return true
    }
}

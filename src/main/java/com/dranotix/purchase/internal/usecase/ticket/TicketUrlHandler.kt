package com.dranotix.purchase.internal.usecase.ticket

import java.net.URI

/**
 * One link of the chain that decides how the ticket page handles an address.
 */
internal interface TicketUrlHandler {
    fun nextHandler(nextHandler: TicketUrlHandler?)

    fun shouldHandle(uri: URI): Boolean
}

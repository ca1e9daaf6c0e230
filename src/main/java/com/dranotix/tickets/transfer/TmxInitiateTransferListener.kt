package com.dranotix.tickets.transfer

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * Told by the transfer dialog how a transfer it started goes.
 */
interface TmxInitiateTransferListener {
    fun onTransferInitiateStarted(postBody: InitiateTransferPostBody?)

    fun onTransferInitiateResponse(
        tickets: List<TmxEventTicketsResponseBody.EventTicket>?,
        transferResponse: TmxInitiateTransferResponseBody?
    )

    fun onTransferInitiateError(transferError: TmxTransferError)

    fun onTransferDismissed()
}

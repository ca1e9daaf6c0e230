/*
 * Has two outcomes for a cancel request: a response with a parsed body that may be null and the
 * event's source, or an error code with a message.
 */
package com.dranotix.tickets.transfer

import com.dranotix.tickets.eventlist.EventSource

/**
 * Told how a cancel-transfer request ended.
 */
interface TmxCancelTransferListener {
    fun onTransferCancelResponse(transferCancelledResponse: TmxCancelTransferResponseBody?, eventSource: EventSource?)

    fun onTransferCancelError(code: Int, error: String?)
}

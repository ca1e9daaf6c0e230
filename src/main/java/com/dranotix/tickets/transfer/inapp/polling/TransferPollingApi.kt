/*
 * Declares one suspending call that fetches a transfer's polling status for an event source and a
 * polling endpoint, typed by the kind of response.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

internal interface TransferPollingApi<R : TransferPollingResponse> {
    suspend fun getPollingStatus(
        source: EventSource,
        pollingType: TransferPollingType
    ): R
}

/*
 * Passes polling-status requests straight to the injected API, with no caching, retry or
 * transformation.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

internal class TransferPollingRepository<R : TransferPollingResponse>(
    private val pollingService: TransferPollingApi<R>,
) {
    /**
     * Any exception from the API call propagates to the caller.
     */
    suspend fun getPollingStatus(
        source: EventSource,
        pollingType: TransferPollingType
    ): R = pollingService.getPollingStatus(source, pollingType)
}

package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.accept.AcceptTransferPollingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTicket internal constructor(
    private val repository: AcceptTicketRepository,
    private val acceptTransferPollingViewModel: AcceptTransferPollingViewModel? = null
) {

    /**
     * Emits Loading first, then Success or Error; any Throwable from the repository becomes Error
     * carrying its toString() text. A host (non-Archtics) accept finishes on the server later:
     * its status is polled with the key of the response when a polling view model was given.
     */
    operator fun invoke(
        inviteId: String,
        eventId: String? = null,
        orderId: String? = null,
        source: EventSource? = null
    ): Flow<AcceptTicketResult> = flow {
        emit(AcceptTicketResult.Loading)
        try {
            val response = repository.acceptTicket(inviteId, eventId, orderId, source)
            if (source != null && source != EventSource.ARCHTICS) {
                acceptTransferPollingViewModel?.startPolling(response.pollingKey, response.pollingRate, inviteId, source)
            }
            emit(AcceptTicketResult.Success)
        } catch (throwable: Throwable) {
            emit(AcceptTicketResult.Error(throwable.toString()))
        }
    }
}

package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.eventlist.EventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTicket(private val repository: AcceptTicketRepository) {

    /**
     * Emits Loading first, then Success or Error; any Throwable from the repository becomes Error
     * carrying its toString() text.
     */
    operator fun invoke(
        inviteId: String,
        eventId: String? = null,
        orderId: String? = null,
        source: EventSource? = null
    ): Flow<AcceptTicketResult> = flow {
        emit(AcceptTicketResult.Loading)
        try {
            repository.acceptTicket(inviteId, eventId, orderId, source)
            emit(AcceptTicketResult.Success)
        } catch (throwable: Throwable) {
            emit(AcceptTicketResult.Error(throwable.toString()))
        }
    }
}

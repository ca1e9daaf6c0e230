package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTicket(private val repository: AcceptTicketRepository) {

    /**
     * Emits Loading first, then Success or Error; any Throwable from the repository becomes Error
     * carrying its toString() text.
     */
    operator fun invoke(inviteId: String): Flow<AcceptTicketResult> = flow {
        emit(AcceptTicketResult.Loading)
        try {
            repository.acceptTicket(inviteId)
            emit(AcceptTicketResult.Success)
        } catch (throwable: Throwable) {
            emit(AcceptTicketResult.Error(throwable.toString()))
        }
    }
}

/*
 * Maps the repository's shared accept-progress stream to SubscribeAcceptTicketResult values keyed
 * by invite id. LOADING becomes Loading, DONE becomes Success and FAILED becomes Failed. Failed is
 * given null as its second argument, so subscribers get no error detail.
 */
package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelperModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscribeAcceptTicket (private val repository: AcceptTicketRepository){

    suspend operator fun invoke(): Flow<SubscribeAcceptTicketResult> = repository.subscribe().map {
        when(it.loadingType) {
            AcceptTicketHelperModel.LoadingType.LOADING -> SubscribeAcceptTicketResult.Loading(it.inviteId)
            AcceptTicketHelperModel.LoadingType.DONE -> SubscribeAcceptTicketResult.Success(it.inviteId)
            AcceptTicketHelperModel.LoadingType.FAILED -> SubscribeAcceptTicketResult.Failed(it.inviteId, null)
        }
    }
}

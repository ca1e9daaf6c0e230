/*
 * Process-wide channel that publishes invite-accept progress as AcceptTicketHelperModel values.
 * Each setter emits one state for a given invite id, and collectors read it through the read-only
 * inviteBeingAccepted.
 */
package com.dranotix.presencesdk.transfer.inapp.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object AcceptTicketHelper {

    /**
     * A replay of 5 means a collector that subscribes late still gets the five most recent states,
     * across all invites.
     */
    private val _inviteBeingAccepted = MutableSharedFlow<AcceptTicketHelperModel>(5)
    val inviteBeingAccepted: SharedFlow<AcceptTicketHelperModel> = _inviteBeingAccepted.asSharedFlow()

    suspend fun setInviteAcceptingDone(inviteId: String){
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.DONE))
    }

    suspend fun setInviteFailed(inviteId: String){
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.FAILED))
    }

    suspend fun setInviteBeingAccepted(inviteId: String){
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.LOADING))
    }
}

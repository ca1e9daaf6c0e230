package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository

import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelperModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * Accepting an invite and observing accept progress across screens.
 */
interface AcceptTicketRepository {

    /**
     * Returns the raw response body; failures surface as thrown exceptions.
     */
    suspend fun acceptTicket(inviteId: String): String

    suspend fun subscribe(): SharedFlow<AcceptTicketHelperModel>
}

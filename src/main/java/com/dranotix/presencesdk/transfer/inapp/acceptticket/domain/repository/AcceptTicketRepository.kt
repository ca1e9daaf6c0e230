package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository

import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelperModel
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import kotlinx.coroutines.flow.SharedFlow

/**
 * Accepting an invite and observing accept progress across screens.
 */
interface AcceptTicketRepository {

    /**
     * Returns the parsed response (the polling key of a host accept); failures surface as thrown
     * exceptions.
     */
    suspend fun acceptTicket(inviteId: String, eventId: String?, orderId: String?, source: EventSource?): AcceptInviteResponse

    suspend fun subscribe(): SharedFlow<AcceptTicketHelperModel>
}

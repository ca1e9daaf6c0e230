/*
 * Accepts a transfer invite through the remote API and records each stage in two places: the
 * invite's status in InvitesCache and AcceptTicketHelper's progress flow. subscribe returns that
 * flow, so any collector sees the accept stages of every invite, not only those from one call. The
 * existing comment on acceptTicket states the status order.
 */
package com.dranotix.presencesdk.transfer.inapp.acceptticket.data

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.presencesdk.transfer.inapp.acceptticket.remote.AcceptTicketApi
import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelperModel
import com.dranotix.presencesdk.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import kotlinx.coroutines.flow.SharedFlow

internal class AcceptTicketRepositoryImpl(
    private val remote: AcceptTicketApi,
    private val cache: InvitesCache
) : AcceptTicketRepository {

    /**
     * Marks the invite LOADING before the network call and DONE after it; if the remote call
     * throws, the invite goes back to IDLE and FAILED is emitted before the error is rethrown.
     */
    override suspend fun acceptTicket(inviteId: String, eventId: String?, orderId: String?, source: EventSource?): AcceptInviteResponse {
        AcceptTicketHelper.setInviteBeingAccepted(inviteId)
        cache.updateAcceptedStatus(inviteId, InvitesDataModel.AcceptedStatus.LOADING)
        val response = try {
            remote.acceptTicket(inviteId, eventId, orderId, source)
        } catch (e: Throwable) {
            cache.updateAcceptedStatus(inviteId, InvitesDataModel.AcceptedStatus.IDLE)
            AcceptTicketHelper.setInviteFailed(inviteId)
            throw e
        }
        cache.updateAcceptedStatus(inviteId, InvitesDataModel.AcceptedStatus.DONE)
        AcceptTicketHelper.setInviteAcceptingDone(inviteId)
        return response
    }

    /**
     * Returns the helper's shared flow itself rather than a flow made per caller.
     */
    override suspend fun subscribe(): SharedFlow<AcceptTicketHelperModel> =
        AcceptTicketHelper.inviteBeingAccepted
}

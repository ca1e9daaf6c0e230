/*
 * Contract for sending one invite acceptance and suspending until the parsed AcceptInviteResponse
 * or an error comes back.
 */
package com.dranotix.presencesdk.transfer.inapp.acceptticket.remote

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse

interface AcceptTicketApi {
    suspend fun acceptTicket(inviteId: String, eventId: String?, orderId: String?, source: EventSource?): AcceptInviteResponse
}

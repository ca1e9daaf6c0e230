package com.dranotix.presencesdk.transfer.inapp.acceptticket.remote

/**
 * Sends the accept request for one invite; suspends until answered.
 */
interface AcceptTicketApi {
    suspend fun acceptTicket(inviteId: String): String
}

package com.dranotix.presencesdk.transfer.inapp.invites.domain.repository

import com.dranotix.presencesdk.transfer.inapp.invites.domain.model.Invite

/**
 * The member's transfer invites, from the cache while it is fresh, else from the server.
 */
internal interface InvitesRepository {
    suspend fun getInvites(forceRefresh: Boolean): List<Invite>
    suspend fun removeInvite(inviteId: String)
    suspend fun areInvitesBeingAccepted(): Boolean
}

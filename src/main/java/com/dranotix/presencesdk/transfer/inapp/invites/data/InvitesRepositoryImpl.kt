/*
 * Invites repository that serves invites from the cache and refetches them from the remote source
 * when asked, or when the cache is empty or expired. Cached data models are mapped to domain
 * Invites on the way out.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.data

import com.dranotix.presencesdk.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.presencesdk.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.presencesdk.transfer.inapp.invites.domain.model.Invite
import com.dranotix.presencesdk.transfer.inapp.invites.domain.repository.InvitesRepository

internal class InvitesRepositoryImpl(
    private val remote: InvitesRemote,
    private val cache: InvitesCache
) : InvitesRepository {

    override suspend fun getInvites(forceRefresh: Boolean): List<Invite> {
        // Any one of the three conditions triggers a fetch; forceRefresh false with a cached,
        // unexpired list skips the network.
        if (forceRefresh || !cache.areInvitesCached() || cache.isInvitesCacheExpired()) {
            val invites = remote.fetchInvites()
            // Clearing comes after the fetch, so if fetchInvites throws, the cache keeps its old
            // list; on success the list is replaced, not merged.
            cache.clear()
            cache.saveInvites(invites)
            cache.setLastCacheTime(System.currentTimeMillis())
        }
        return cache.getInvites().map { it.toDomain() }
    }

    override suspend fun removeInvite(inviteId: String) = cache.removeInvite(inviteId)

    override suspend fun areInvitesBeingAccepted(): Boolean = cache.areInvitesBeignAccepted()

    /**
     * Status is mapped by enum name, so both enums must share constant names; valueOf throws for a
     * name that Invite.AcceptedStatus lacks.
     */
    private fun InvitesDataModel.toDomain() = Invite(
        sender = sender,
        eventId = eventId,
        inviteId = inviteId,
        acceptedStatus = Invite.AcceptedStatus.valueOf(acceptedStatus.name),
        note = note
    )
}

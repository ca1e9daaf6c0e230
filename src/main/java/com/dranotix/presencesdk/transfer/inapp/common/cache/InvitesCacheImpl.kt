/*
 * Holds invites in memory, backed by the list and timestamp in InvitesLocalStorage, and converts
 * between data models and cache entities through the mapper functions on every read and write.
 * Freshness depends on the timestamp passed to setLastCacheTime, not on when invites were saved.
 */
package com.dranotix.presencesdk.transfer.inapp.common.cache

import com.dranotix.presencesdk.transfer.inapp.common.cache.mapper.mapAcceptedStatusFromDataToCache
import com.dranotix.presencesdk.transfer.inapp.common.cache.mapper.mapToCache
import com.dranotix.presencesdk.transfer.inapp.common.cache.mapper.mapToData
import com.dranotix.presencesdk.transfer.inapp.common.cache.model.InviteEntity
import com.dranotix.presencesdk.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel
import java.util.concurrent.TimeUnit

internal class InvitesCacheImpl : InvitesCache {

    companion object {
        // Expire cache in seconds
        private const val DEFAULT_CACHE_EXPIRATION = 30L
    }

    /**
     * The getter reads InvitesLocalStorage on each access, so every instance shares one list.
     */
    private val invitesList: MutableList<InviteEntity>
        get() = InvitesLocalStorage.invitesList

    override fun getInvites(): List<InvitesDataModel> =
        invitesList.mapToData()

    override fun saveInvites(invites: List<InvitesDataModel>) {
        // Appends rather than replaces. An invite saved twice keeps two entries, and lookups by ID
        // then reach only the first.
        invitesList.addAll(invites.mapToCache())
    }

    override fun updateAcceptedStatus(inviteId: String, status: InvitesDataModel.AcceptedStatus) {
        // The entity is changed in place. This is needed because mapped copies would not update
        // the stored list.
        invitesList.firstOrNull { it.inviteId == inviteId }?.apply {
            acceptedStatus = status.mapAcceptedStatusFromDataToCache()
        }
    }

    override fun removeInvite(inviteId: String) {
        val invite = invitesList.firstOrNull { it.inviteId == inviteId }
        invite?.let { invitesList.remove(it) }
    }

    override fun clear() {
        invitesList.clear()
    }

    override fun areInvitesCached(): Boolean =
        invitesList.isNotEmpty()

    /**
     * The cache counts as expired only once more than 30,000 ms have passed since lastCacheTime.
     * At exactly 30,000 ms it is still fresh.
     */
    override fun isInvitesCacheExpired(): Boolean =
        (System.currentTimeMillis() - InvitesLocalStorage.lastCacheTime) > TimeUnit.SECONDS.toMillis(
            DEFAULT_CACHE_EXPIRATION
        )

    override fun setLastCacheTime(lastCacheTime: Long) {
        InvitesLocalStorage.lastCacheTime = lastCacheTime
    }

    /**
     * Returns true while any cached invite is LOADING. It maps the whole list before checking.
     */
    override fun areInvitesBeignAccepted(): Boolean =
        invitesList.mapToData().any {
            it.acceptedStatus == InvitesDataModel.AcceptedStatus.LOADING
        }
}

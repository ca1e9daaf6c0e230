/*
 * Contract for the invites cache: InvitesRepositoryImpl saves a fetched list, stamps the cache
 * time, and later asks areInvitesCached and isInvitesCacheExpired to decide whether to fetch
 * again.
 */
package com.dranotix.presencesdk.transfer.inapp.common.data.cache

import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel

/**
 * In-memory store of the member's transfer invites and their accept status.
 */
internal interface InvitesCache {
    fun getInvites(): List<InvitesDataModel>
    fun saveInvites(invites: List<InvitesDataModel>)
    fun updateAcceptedStatus(inviteId: String, status: InvitesDataModel.AcceptedStatus)
    fun removeInvite(inviteId: String)
    fun clear()
    fun areInvitesCached(): Boolean
    fun isInvitesCacheExpired(): Boolean
    fun setLastCacheTime(lastCacheTime: Long)
    fun areInvitesBeignAccepted(): Boolean
}

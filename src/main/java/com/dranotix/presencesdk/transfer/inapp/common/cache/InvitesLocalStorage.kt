package com.dranotix.presencesdk.transfer.inapp.common.cache

import com.dranotix.presencesdk.transfer.inapp.common.cache.model.InviteEntity

/**
 * Process-wide storage behind every InvitesCacheImpl, so all screens see the same invites.
 */
internal object InvitesLocalStorage {
    val invitesList: MutableList<InviteEntity> = mutableListOf()
    var lastCacheTime: Long = 0L
}

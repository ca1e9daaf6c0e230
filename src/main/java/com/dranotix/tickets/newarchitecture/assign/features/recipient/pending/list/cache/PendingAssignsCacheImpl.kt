package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.cache

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model.PendingAssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.sources.PendingAssignsCache

/**
 * In memory, shared by every instance: the banner and the list screen build their own caches.
 */
class PendingAssignsCacheImpl : PendingAssignsCache {
    override suspend fun getPendingAssigns(): List<PendingAssignEntity> = synchronized(store) { store.toList() }

    override suspend fun savePendingAssigns(assigns: List<PendingAssignEntity>) {
        synchronized(store) {
            store.clear()
            store.addAll(assigns)
        }
    }

    /**
     * An accepted assign is no longer pending.
     */
    override suspend fun confirmAssign(assign: PendingAssignEntity) {
        synchronized(store) { store.removeAll { it.assignId == assign.assignId } }
    }

    private companion object {
        val store = mutableListOf<PendingAssignEntity>()
    }
}

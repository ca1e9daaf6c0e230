/*
 * Repository for the recipient's pending assigns, backed by a cache source and a network source.
 * It fetches from the network when forced or when the cache is empty, otherwise serves the cache,
 * and always maps cached entities to domain models.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model.toDomain
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.sources.PendingAssignsCache
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.sources.PendingAssignsNetwork
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.PendingAssignsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.model.PendingAssign

/**
 * Fetches from the network when asked to or when nothing is cached yet; otherwise answers from the
 * cache.
 */
class PendingAssignsRepositoryImpl(
    private val cache: PendingAssignsCache,
    private val network: PendingAssignsNetwork
) : PendingAssignsRepository {
    override suspend fun getPendingAssigns(forceUpdate: Boolean): List<PendingAssign> {
        // For example, a call without force and with 3 cached assigns skips the network. A server
        // answer of an empty list leaves the cache empty, so the next call fetches again.
        if (forceUpdate || cache.getPendingAssigns().isEmpty()) {
            // If the network call throws, the save is skipped, the cache keeps its old contents
            // and the exception propagates.
            cache.savePendingAssigns(network.getPendingAssigns())
        }
        // The result is read back from the cache rather than taken from the network reply, so both
        // paths return the same mapped list.
        return cache.getPendingAssigns().map { it.toDomain() }
    }
}

/*
 * Network source for pending assigns that returns the Retrofit service's list as it comes. HTTP
 * errors and parsing errors propagate to the repository.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model.PendingAssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.sources.PendingAssignsNetwork

class PendingAssignsNetworkImpl(private val pendingAssignsService: PendingAssignsService) : PendingAssignsNetwork {
    override suspend fun getPendingAssigns(): List<PendingAssignEntity> = pendingAssignsService.getPendingAssigns()
}

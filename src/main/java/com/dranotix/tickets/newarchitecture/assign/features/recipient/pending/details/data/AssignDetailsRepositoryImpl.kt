/*
 * Forwards both details calls unchanged to AssignDetailsNetworkImpl. It keeps no state and no
 * cache, so each call becomes a fresh request.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.AssignDetailsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.AssignDetailsNetworkImpl

class AssignDetailsRepositoryImpl(private val network: AssignDetailsNetworkImpl) : AssignDetailsRepository {
    override suspend fun getAssignDetails(isArchtics: Boolean, eventId: String, assignId: String): AssignDetails =
        network.getAssignDetails(isArchtics, eventId, assignId)

    /**
     * Returns Unit. A rejected accept reaches the caller as the HttpException that the network
     * layer throws.
     */
    override suspend fun acceptAssign(isArchtics: Boolean, eventId: String, assignId: String) =
        network.acceptAssign(isArchtics, eventId, assignId)
}

/*
 * Domain contract for loading pending assigns as domain models, where each implementation decides
 * how forceUpdate is handled.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.model.PendingAssign

interface PendingAssignsRepository {
    suspend fun getPendingAssigns(forceUpdate: Boolean): List<PendingAssign>
}

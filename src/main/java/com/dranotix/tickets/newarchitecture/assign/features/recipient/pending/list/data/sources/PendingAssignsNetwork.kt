/*
 * Contract for fetching the current list of pending assigns from the network as data-layer
 * entities.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model.PendingAssignEntity

interface PendingAssignsNetwork {
    suspend fun getPendingAssigns(): List<PendingAssignEntity>
}

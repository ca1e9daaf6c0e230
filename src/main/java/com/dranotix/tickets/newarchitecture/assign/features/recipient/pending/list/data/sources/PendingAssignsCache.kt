/*
 * Contract for local storage of pending assigns: read the stored list, save a whole list, and
 * confirm a single assign.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model.PendingAssignEntity

interface PendingAssignsCache {
    suspend fun getPendingAssigns(): List<PendingAssignEntity>
    suspend fun savePendingAssigns(assigns: List<PendingAssignEntity>)
    suspend fun confirmAssign(assign: PendingAssignEntity)
}

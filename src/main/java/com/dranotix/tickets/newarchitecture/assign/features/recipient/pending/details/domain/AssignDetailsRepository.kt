/*
 * Domain contract for loading one pending assign's details and accepting it. Both calls suspend,
 * and both are keyed by event id, assign id and the isArchtics flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

interface AssignDetailsRepository {
    suspend fun getAssignDetails(isArchtics: Boolean, eventId: String, assignId: String): AssignDetails

    suspend fun acceptAssign(isArchtics: Boolean, eventId: String, assignId: String)
}

/*
 * Holds the committed state of one assign flow in cache form. toCache builds it from
 * AssignInProgressEntity by running each nested entity through its cache mapper, and nulls stay
 * null.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssignOperationCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssigneeCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.TicketCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.toCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignInProgressEntity

/**
 * The committed state of one assign flow: the owner's ticket, its operation and dependants, and
 * the assignees confirmed so far.
 */
data class AssignData(
    val assignOperationCache: AssignOperationCache? = null,
    val ownerTicket: TicketCache? = null,
    val ownerDependantTickets: List<TicketCache>? = null,
    val assignees: List<AssigneeCache>? = null
)

/**
 * Arguments follow AssignData's parameter order: operation, owner ticket, owner dependants,
 * assignees. An entity with all fields null yields an empty AssignData().
 */
internal fun AssignInProgressEntity.toCache() = AssignData(
    assignOperation?.toCache(),
    ownerTicket?.toCache(),
    ownerDependantTickets?.map { it.toCache() },
    assignees?.map { it.toCache() }
)

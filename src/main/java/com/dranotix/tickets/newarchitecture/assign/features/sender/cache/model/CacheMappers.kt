/*
 * Converts the sender's data-layer entities to cache models and back. Enums are matched by
 * constant name through valueOf, so each pair of enums must keep identical names, or valueOf
 * throws IllegalArgumentException. Nullable nested objects and lists stay null rather than
 * becoming empty.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.EventEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity

/**
 * Arguments are positional in the order id, title, transferStatus, status, isScanned, isArchtics.
 * Reordering either constructor could swap the two Status fields or the two Booleans without a
 * compile error.
 */
internal fun TicketEntity.toCache() = TicketCache(
    id, title, TicketCache.Status.valueOf(transferStatus.name), TicketCache.Status.valueOf(status.name), isScanned, isArchtics
)

internal fun TicketCache.toData() = TicketEntity(
    id, title, TicketEntity.Status.valueOf(transferStatus.name), TicketEntity.Status.valueOf(status.name), isScanned, isArchtics
)

internal fun EventEntity.toCache() = EventCache(id, name, tickets.map { it.toCache() })

internal fun EventCache.toData() = EventEntity(id, name, tickets.map { it.toData() })

/**
 * firstName, lastName and info are all Strings passed by position, so reordering a constructor
 * would silently mix them up.
 */
internal fun ContactEntity.toCache() = ContactCache(firstName, lastName, info, ContactCache.Type.valueOf(type.name))

internal fun ContactCache.toData() = ContactEntity(firstName, lastName, info, ContactEntity.Type.valueOf(type.name))

internal fun AssignOperationEntity.toCache() = AssignOperationCache(id, url)

internal fun AssignOperationCache.toData() = AssignOperationEntity(id, url)

/**
 * The assignee is mapped piece by piece: each nested ticket, contact and operation goes through
 * its own mapper above, and status is converted by name.
 */
internal fun AssigneeEntity.toCache() = AssigneeCache(
    contact?.toCache(),
    selectedTicket.toCache(),
    AssigneeCache.Status.valueOf(status.name),
    dependantTickets?.map { it.toCache() },
    assignOperation?.toCache()
)

internal fun AssigneeCache.toData() = AssigneeEntity(
    contact?.toData(),
    selectedTicket.toData(),
    AssigneeEntity.Status.valueOf(status.name),
    dependantTickets?.map { it.toData() },
    assignOperation?.toData()
)

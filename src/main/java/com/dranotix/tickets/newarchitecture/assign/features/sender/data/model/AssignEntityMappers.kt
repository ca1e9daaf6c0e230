/*
 * Converts between the sender's domain models and data-layer entities. Fields are passed by
 * position in constructor order, and enums are converted by constant name. Both sides must
 * therefore keep matching parameter order and matching enum names; an unknown name makes valueOf
 * throw IllegalArgumentException. Null nested values stay null.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignOperation
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * Both transferStatus and status go through TicketEntity.Status by name; for example, INELIGIBLE
 * stays INELIGIBLE.
 */
internal fun Ticket.toData() = TicketEntity(
    id, title, TicketEntity.Status.valueOf(transferStatus.name), TicketEntity.Status.valueOf(status.name), isScanned, isArchtics
)

/**
 * Reverse of toData, so a round trip from Ticket to entity and back gives an equal Ticket.
 */
internal fun TicketEntity.toDomain() = Ticket(
    id, title, Ticket.Status.valueOf(transferStatus.name), Ticket.Status.valueOf(status.name), isScanned, isArchtics
)

internal fun Event.toData() = EventEntity(id, name, tickets.map { it.toData() })

internal fun EventEntity.toDomain() = Event(id, name, tickets.map { it.toDomain() })

/**
 * The contact type crosses layers by name, so MAIL and PHONE must exist in both Type enums.
 */
internal fun Contact.toData() = ContactEntity(firstName, lastName, info, ContactEntity.Type.valueOf(type.name))

internal fun ContactEntity.toDomain() = Contact(firstName, lastName, info, Contact.Type.valueOf(type.name))

internal fun AssignOperation.toData() = AssignOperationEntity(id, url)

internal fun AssignOperationEntity.toDomain() = AssignOperation(id, url)

/**
 * Each nested ticket, contact and operation is mapped with its own mapper; dependantTickets and
 * assignOperation stay null when absent.
 */
internal fun Assignee.toData() = AssigneeEntity(
    contact?.toData(),
    selectedTicket.toData(),
    AssigneeEntity.Status.valueOf(status.name),
    dependantTickets?.map { it.toData() },
    assignOperation?.toData()
)

/**
 * Mirror of Assignee.toData, with the status converted by name.
 */
internal fun AssigneeEntity.toDomain() = Assignee(
    contact?.toDomain(),
    selectedTicket.toDomain(),
    Assignee.Status.valueOf(status.name),
    dependantTickets?.map { it.toDomain() },
    assignOperation?.toDomain()
)

/**
 * Maps each part of an assign in progress, keeping the operation, owner ticket, dependants and
 * assignees null when they are missing.
 */
internal fun AssignInProgress.toData() = AssignInProgressEntity(
    assignOperation?.toData(),
    ownerTicket?.toData(),
    ownerDependantTickets?.map { it.toData() },
    assignees?.map { it.toData() }
)

/*
 * Data-layer models of the sender flow: tickets, events, contacts, assign operations, assignees
 * and an assign in progress. Each nested enum shares its constant names with its cache and domain
 * counterparts, because the mappers convert enums by name. TicketEntity's status and isScanned,
 * and AssigneeEntity's status, are var. An instance can therefore change in place, and its equals
 * and hashCode change with it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

/**
 * The data-layer twins of the sender's domain models (same fields); the cache stores these.
 */
data class TicketEntity(
    val id: String,
    val title: String,
    val transferStatus: Status,
    var status: Status,
    var isScanned: Boolean = false,
    val isArchtics: Boolean
) {
    /**
     * Renaming a constant here breaks the valueOf conversions to and from TicketCache.Status and
     * Ticket.Status.
     */
    enum class Status {
        AVAILABLE,
        INELIGIBLE
    }
}

data class EventEntity(
    val id: String,
    val name: String,
    val tickets: List<TicketEntity>
)

data class ContactEntity(
    val firstName: String,
    val lastName: String,
    val info: String,
    val type: Type
) {
    enum class Type {
        MAIL,
        PHONE
    }
}

data class AssignOperationEntity(
    val id: String,
    val url: String
)

data class AssigneeEntity(
    val contact: ContactEntity? = null,
    val selectedTicket: TicketEntity,
    var status: Status = Status.PENDING,
    val dependantTickets: List<TicketEntity>? = null,
    val assignOperation: AssignOperationEntity? = null
) {
    enum class Status {
        ACCEPTED,
        PENDING
    }
}

/**
 * Every field is nullable with a null default, so an empty assign in progress is
 * AssignInProgressEntity().
 */
data class AssignInProgressEntity(
    val assignOperation: AssignOperationEntity? = null,
    val ownerTicket: TicketEntity? = null,
    val ownerDependantTickets: List<TicketEntity>? = null,
    val assignees: List<AssigneeEntity>? = null
)

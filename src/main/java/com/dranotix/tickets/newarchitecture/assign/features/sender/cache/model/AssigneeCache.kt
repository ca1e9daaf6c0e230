/*
 * Cache form of one assignee: an optional contact, the selected ticket, any dependant tickets, an
 * optional operation, and a status that starts as PENDING.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class AssigneeCache(
    val contact: ContactCache? = null,
    val selectedTicket: TicketCache,
    val status: Status = Status.PENDING,
    val dependantTickets: List<TicketCache>? = null,
    val assignOperation: AssignOperationCache? = null
) {
    enum class Status {
        ACCEPTED,
        PENDING
    }
}

/*
 * One assignee entry; status is the only mutable field and defaults to PENDING until set to
 * ACCEPTED.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class Assignee(
    val contact: Contact? = null,
    val selectedTicket: Ticket,
    var status: Status = Status.PENDING,
    val dependantTickets: List<Ticket>? = null,
    val assignOperation: AssignOperation? = null
) {
    enum class Status {
        ACCEPTED,
        PENDING,
    }
}

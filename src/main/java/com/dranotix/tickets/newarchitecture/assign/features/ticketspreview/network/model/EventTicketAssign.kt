package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

/**
 * A ticket that can carry an assign.
 */
interface EventTicketAssign {
    val ticketId: String?
    var assign: AssignSecureTicket?
    var assignStatus: String?
}

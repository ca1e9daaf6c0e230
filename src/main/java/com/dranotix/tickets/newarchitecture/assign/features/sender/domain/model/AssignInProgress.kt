/*
 * Snapshot of an assignment in progress; every field defaults to null, so an empty instance can be
 * built with no arguments.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

internal data class AssignInProgress(
    val assignOperation: AssignOperation? = null,
    val ownerTicket: Ticket? = null,
    val ownerDependantTickets: List<Ticket>? = null,
    val assignees: List<Assignee>? = null,
)

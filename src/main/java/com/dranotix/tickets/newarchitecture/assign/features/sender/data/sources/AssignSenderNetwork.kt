/*
 * Declares the suspend network calls that create and cancel owner and assignee assign operations
 * for an event, each returning or targeting an operation id.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity

internal interface AssignSenderNetwork {
    suspend fun assignToOwner(isArchtics: Boolean, eventId: String, ownerTicketId: String, dependantTicketIds: List<String>?): AssignOperationEntity
    /**
     * Email and number are both nullable, so a caller can send either one; first and last names
     * are required.
     */
    suspend fun assignToAssignee(isArchitecs: Boolean, eventId: String, contactEmail: String?, contactNumber: String?, contactFirstName: String, contactLastName: String, ticketId: String, dependantTicketIds: List<String>?): AssignOperationEntity
    suspend fun cancelOwnerTickets(isArchtics: Boolean, eventId: String, assignId: String)
    suspend fun cancelAssigneeTickets(isArchtics: Boolean, eventId: String, assignId: String)
}

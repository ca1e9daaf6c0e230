/*
 * Declares the suspend storage contract for one assignment flow in progress: the event, the
 * owner's ticket with its dependants, the assignee currently being built (contact, selected
 * ticket, dependants), saved contacts and the stored assign operations. Getters returning nullable
 * types report that nothing is stored yet, while the non-null getters leave the empty case to the
 * implementation.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignInProgressEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.EventEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity

internal interface AssignSenderCache {
    suspend fun getEvent(): EventEntity
    suspend fun storeEvent(event: EventEntity)
    suspend fun resetAssign()
    suspend fun setAssignInProgress(assignInProgress: AssignInProgressEntity)
    suspend fun getEventId(): String
    suspend fun getOwnerTicket(): TicketEntity?
    suspend fun getAllTickets(): List<TicketEntity>
    /**
     * Takes the operation returned by the network together with the dependants; passing null
     * dependants is allowed by the signature.
     */
    suspend fun saveOwnerDependantTickets(assignOperation: AssignOperationEntity, dependantTickets: List<TicketEntity>?)
    suspend fun getOwnerDependantTickets(): List<TicketEntity>?
    suspend fun getAssigneeInProgressContact(): ContactEntity?
    suspend fun getAssigneeSelectedTicket(): TicketEntity?
    suspend fun getAssigneeDependantTickets(): List<TicketEntity>?
    suspend fun getContacts(): List<ContactEntity>
    suspend fun saveContact(contact: ContactEntity)
    suspend fun saveAssigneeContact(contact: ContactEntity)
    suspend fun saveAssigneeTicket(ticket: TicketEntity)
    suspend fun saveAssignee(assignOperation: AssignOperationEntity, dependantTickets: List<TicketEntity>?)
    /**
     * Looked up by ticket id, unlike getOwnerAssignOperation, which takes no key and so assumes a
     * single owner operation.
     */
    suspend fun getAssigneeAssignOperation(ticketId: String): AssignOperationEntity
    suspend fun getOwnerAssignees(): List<AssigneeEntity>?
    suspend fun deleteAssigneeContact()
    suspend fun saveOwnerTicket(ticket: TicketEntity)
    suspend fun getOwnerAssignOperation(): AssignOperationEntity
    suspend fun abort()
    suspend fun deleteAssignee(ticket: TicketEntity)
    suspend fun deleteAssigneeTicket()
}

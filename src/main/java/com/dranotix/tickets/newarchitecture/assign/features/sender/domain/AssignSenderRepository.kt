/*
 * Declares the domain-facing assignment API in terms of domain models rather than cache entities.
 * It groups select, unselect, confirm and reset operations around one owner ticket and a list of
 * assignees, plus lookups for the tickets available at each stage and the contacts used to pick an
 * assignee. Callers depend only on this interface, not on the cache or network sources.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal interface AssignSenderRepository {
    suspend fun getEvent(): Event
    suspend fun storeEvent(event: Event)
    suspend fun abortAssign()
    suspend fun setAssignInProgress(assignInProgress: AssignInProgress)

    suspend fun getUntakenTickets(): List<Ticket>
    suspend fun selectOwnerTicket(ticket: Ticket)
    suspend fun getOwnerTicket(): Ticket?
    suspend fun getAvailableTickets(): List<Ticket>
    suspend fun getAvailableAndConfirmedTicketsForAssignee(): List<Ticket>
    suspend fun getOwnerDependants(): List<Ticket>
    /**
     * Takes the dependants the caller chose; an empty list is accepted by the signature.
     */
    suspend fun confirmOwnerTickets(dependantTickets: List<Ticket>)
    /**
     * Returns a plain flag rather than the assignee data, so callers can branch without loading
     * contacts or tickets.
     */
    suspend fun hasAssigneeNeverBeenSelected(): Boolean
    suspend fun getRecentContacts(): List<Contact>
    suspend fun getAssignees(): List<Assignee>
    suspend fun getTicketsForAssignee(): List<Ticket>
    suspend fun getTicketsForOwnerDependants(): List<Ticket>
    suspend fun unselectContact()
    suspend fun saveContact(contact: Contact)
    suspend fun selectContact(contact: Contact)
    suspend fun selectAssigneeTicket(ticket: Ticket)
    suspend fun unselectAssigneeTicket()
    suspend fun isAssigneeTicketAccepted(ticket: Ticket): Boolean
    /**
     * Confirms the currently selected contact and ticket together with the given dependants.
     */
    suspend fun confirmAssignee(dependantTickets: List<Ticket>)
    suspend fun getTicketsForAssigneeDependants(): List<Ticket>
    suspend fun deleteAssignee(ticket: Ticket)
    suspend fun resetOwner()
    suspend fun unselectOwner()
}

/*
 * Keeps the state of a ticket assign flow, turning entity objects into cache models on the way in
 * and back into entities on the way out. State lives in three sources: the tickets source holds
 * the event and its tickets, the assign source holds the committed assign data plus one assignee
 * being built, and the contacts source holds saved contacts. An assignee is started with
 * saveAssigneeTicket, given a contact with saveAssigneeContact, then committed with saveAssignee,
 * which appends it to the assignee list and empties the in-progress slot. deleteAssignee marks a
 * committed assignee's tickets as available again and removes it from the list.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.toCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.toData
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssigneeCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.TicketCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.AssignData
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.toCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.AssignSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.TicketsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact.ContactsSource
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignInProgressEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.EventEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderCache

/**
 * Holds no state of its own, so every read reflects whatever the three sources currently hold.
 */
class AssignSenderCacheImpl(
    private val ticketsSource : TicketsSource,
    private val assignSource: AssignSource,
    private val contactsSource: ContactsSource
) : AssignSenderCache {
    override suspend fun storeEvent(event: EventEntity) {
        ticketsSource.saveEvent(event.toCache())
    }

    override suspend fun getEvent(): EventEntity = ticketsSource.getEvent().toData()

    override suspend fun getAllTickets(): List<TicketEntity> {
        return ticketsSource.getTickets().map {
            it.toData()
        }
    }

    override suspend fun setAssignInProgress(assignInProgress: AssignInProgressEntity) {
        assignSource.assignData = assignInProgress.toCache()
    }

    override suspend fun getContacts(): List<ContactEntity> {
        return contactsSource.get().map {
            it.toData()
        }
    }

    /**
     * Clears the assign state first and then the tickets source; getOwnerAssignOperation throws
     * afterwards until an operation is saved again.
     */
    override suspend fun abort() {
        assignSource.clear()
        ticketsSource.clearAndLoadDefault()
    }

    override suspend fun saveContact(contact: ContactEntity) {
        // The check compares cache forms, so duplicates are judged by the cache model's equality;
        // an equal contact already stored is not added twice.
        if (contactsSource.get().contains(contact.toCache()).not()) {
            contactsSource.add(contact.toCache())
        }
    }

    override suspend fun getEventId(): String = ticketsSource.getEvent().id

    override suspend fun resetAssign() {
        // Only the committed data is replaced with a default AssignData; the in-progress assignee
        // is left as it is.
        assignSource.assignData = AssignData()
    }

    override suspend fun saveOwnerTicket(ticket: TicketEntity) {
        // copy keeps the operation, dependants and assignees already stored and swaps only the
        // owner ticket.
        assignSource.assignData = assignSource.assignData.copy(
            ownerTicket = ticket.toCache()
        )
    }

    override suspend fun saveOwnerDependantTickets(
        assignOperation: AssignOperationEntity,
        dependantTickets: List<TicketEntity>?
    ) {
        // A null list stays null rather than becoming empty, so getOwnerDependantTickets later
        // returns null.
        val dependantTicketsCache = dependantTickets?.map {
            it.toCache()
        }
        assignSource.assignData =
            assignSource.assignData.copy(
                assignOperationCache = assignOperation.toCache(),
                ownerDependantTickets = dependantTicketsCache
            )
    }

    override suspend fun saveAssignee(
        assignOperation: AssignOperationEntity,
        dependantTickets: List<TicketEntity>?
    ) {
        // When no assignee is in progress the copy is skipped and the slot stays null, so
        // saveAssigneeTicket must run first or the !! below throws.
        assignSource.assigneeInProgress =
            assignSource.assigneeInProgress?.copy(
                dependantTickets = dependantTickets?.map { it.toCache() },
                assignOperation = assignOperation.toCache()
            )
        assignSource.assignData =
            assignSource.assignData.copy(
                assignees = (assignSource.assignData.assignees ?: emptyList()).toMutableList().apply {
                    this.add(assignSource.assigneeInProgress!!)
                }
            )
        // Emptied so the next saveAssigneeTicket starts a fresh assignee.
        assignSource.assigneeInProgress = null
    }

    override suspend fun getOwnerTicket(): TicketEntity? {
        return assignSource.assignData.ownerTicket?.toData()
    }

    override suspend fun getOwnerAssignees(): List<AssigneeEntity>? {
        return assignSource.assignData.assignees?.map {
            it.toData()
        }
    }

    override suspend fun getOwnerDependantTickets(): List<TicketEntity>? {
        return assignSource.assignData.ownerDependantTickets?.map {
            it.toData()
        }
    }

    override suspend fun getOwnerAssignOperation(): AssignOperationEntity {
        // Throws if saveOwnerDependantTickets has not stored an operation since the last reset.
        return assignSource.assignData.assignOperationCache!!.toData()
    }

    override suspend fun saveAssigneeTicket(ticket: TicketEntity) {
        // Replaces any assignee in progress, dropping its contact and dependant tickets.
        assignSource.assigneeInProgress = AssigneeCache(
            selectedTicket = ticket.toCache()
        )
    }

    override suspend fun getAssigneeSelectedTicket(): TicketEntity? {
        return assignSource.assigneeInProgress?.selectedTicket?.toData()
    }

    override suspend fun saveAssigneeContact(contact: ContactEntity) {
        // Does nothing when no assignee is in progress.
        assignSource.assigneeInProgress =
            assignSource.assigneeInProgress?.copy(
                contact = contact.toCache()
            )
    }

    override suspend fun getAssigneeInProgressContact(): ContactEntity? {
        return assignSource.assigneeInProgress?.contact?.toData()
    }

    override suspend fun getAssigneeDependantTickets(): List<TicketEntity>? {
        return assignSource.assigneeInProgress?.dependantTickets?.map {
            it.toData()
        }
    }

    override suspend fun getAssigneeAssignOperation(ticketId: String): AssignOperationEntity {
        // Takes the first committed assignee whose selected ticket id matches; throws if none
        // matches or that assignee has no operation.
        return assignSource.assignData.assignees?.firstOrNull {
            it.selectedTicket.id == ticketId
        }?.assignOperation?.toData()!!
    }

    override suspend fun deleteAssigneeContact() {
        assignSource.assigneeInProgress =
            assignSource.assigneeInProgress?.copy(
                contact = null
            )
    }

    override suspend fun deleteAssigneeTicket() {
        // Drops the whole in-progress assignee, not just its ticket.
        assignSource.assigneeInProgress = null
    }

    override suspend fun deleteAssignee(ticket: TicketEntity) {
        // Only the first matching assignee is handled; with no match nothing changes.
        assignSource.assignData.assignees?.firstOrNull {
            it.selectedTicket.id == ticket.id
        }?.let { assignee ->
            // Release the assignee's tickets back to the available pool
            ticketsSource.update(
                assignee.selectedTicket,
                TicketCache.Status.AVAILABLE,
                TicketCache.Status.AVAILABLE
            )
            // A null dependant list is skipped, so only the selected ticket is released.
            assignee.dependantTickets?.forEach { dependantTicket ->
                ticketsSource.update(
                    dependantTicket,
                    TicketCache.Status.AVAILABLE,
                    TicketCache.Status.AVAILABLE
                )
            }
            // minus removes the first element equal to the found assignee, and a null list stays
            // null.
            assignSource.assignData = assignSource.assignData.copy(
                assignees = assignSource.assignData.assignees?.toMutableList()?.minus(assignee)
            )
        }
    }
}

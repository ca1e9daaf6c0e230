package com.dranotix.tickets.newarchitecture.assign.features.sender.data

import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.toData
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.ContactEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.toDomain
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.TicketEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderNetwork
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

@StabilityInferred(parameters = 0)
internal class AssignSenderRepositoryImpl(private val cache: AssignSenderCache, private val remote: AssignSenderNetwork) : AssignSenderRepository {

    override suspend fun abortAssign() = cache.abort()

    /**
     * Requires a ticket and a contact to be selected in the cache first; the dependant tickets are
     * sent to the network and then stored next to the returned operation.
     */
    override suspend fun confirmAssignee(dependantTickets: List<Ticket>) {

        val selectedTicket = cache.getAssigneeSelectedTicket()
        val contact = cache.getAssigneeInProgressContact()
        // If either selection is missing, nothing is sent and nothing is saved.
        if (selectedTicket == null || contact == null) return

        val dependantTicketIds = dependantTickets?.map { it.id }
        // The contact info fills at most one field, chosen by type: a MAIL contact with info "x"
        // gives contactEmail "x" and contactNumber null, and a PHONE contact gives the reverse.
        // Any other type sends neither.
        val contactEmail = if (contact.type == ContactEntity.Type.MAIL) contact.info else null
        val contactNumber = if (contact.type == ContactEntity.Type.PHONE) contact.info else null

        val assignOperation = remote.assignToAssignee(
            isArchitecs = selectedTicket.isArchtics,
            eventId = cache.getEventId(),
            contactEmail = contactEmail,
            contactNumber = contactNumber,
            contactFirstName = contact.firstName,
            contactLastName = contact.lastName,
            ticketId = selectedTicket.id,
            dependantTicketIds = dependantTicketIds
        )

        val dependantTicketEntities = dependantTickets?.map { it.toData() }
        // The operation returned by the network is cached so a later deleteAssignee can find its
        // id.
        cache.saveAssignee(assignOperation, dependantTicketEntities)
    }

    override suspend fun confirmOwnerTickets(dependantTickets: List<Ticket>) {
        // Without a cached owner ticket this returns without any network call.
        val ownerTicket = cache.getOwnerTicket() ?: return
        val isArchitecs = ownerTicket.isArchtics
        val eventId = cache.getEventId()
        val dependantTicketIds = dependantTickets?.map { it.id }
        val assignOperation = remote.assignToOwner(isArchitecs, eventId, ownerTicket.id, dependantTicketIds)
        val dependantTicketEntities = dependantTickets?.map { it.toData() }
        // The returned owner operation is cached, and resetOwner later reads it to cancel.
        cache.saveOwnerDependantTickets(assignOperation, dependantTicketEntities)
    }

    override suspend fun deleteAssignee(ticket: Ticket) {
        // The cancel call uses the operation cached for this ticket's id, and the cache entry is
        // removed only after that call returns.
        remote.cancelAssigneeTickets(ticket.isArchtics, cache.getEventId(), cache.getAssigneeAssignOperation(ticket.id).id)
        cache.deleteAssignee(ticket.toData())
    }

    override suspend fun getAssignees(): List<Assignee> {
        // A null list from the cache becomes an empty list.
        return cache.getOwnerAssignees()?.map { it.toDomain() } ?: emptyList()
    }

    /**
     * The taken set covers the owner ticket and its dependants, the in-progress assignee's ticket
     * and dependants, and each confirmed assignee's dependants, but not a confirmed assignee's
     * selected ticket.
     */
    override suspend fun getAvailableAndConfirmedTicketsForAssignee(): List<Ticket> {
        val takenTickets = mutableSetOf<TicketEntity>()
        cache.getOwnerTicket()?.let { takenTickets.add(it) }
        cache.getOwnerDependantTickets()?.let { takenTickets.addAll(it) }
        cache.getAssigneeSelectedTicket()?.let { takenTickets.add(it) }
        cache.getAssigneeDependantTickets()?.let { takenTickets.addAll(it) }
        cache.getOwnerAssignees()?.forEach { assignee ->
            assignee.dependantTickets?.let { takenTickets.addAll(it) }
        }
        // Matching is by id, so a ticket counts as taken even if other fields differ. Example: all
        // tickets 1, 2, 3, 4, owner ticket 1 and owner dependant 2 give 3 and 4.
        val ownerTicketIds = takenTickets.map { it.id }.toSet()

        return cache.getAllTickets()
            .filter { it.id !in ownerTicketIds }
            .map { it.toDomain() }
    }

    override suspend fun getAvailableTickets(): List<Ticket> {
        return cache.getAllTickets().map { it.toDomain() }
    }

    override suspend fun getEvent(): Event {
        return cache.getEvent().toDomain()
    }

    override suspend fun getOwnerDependants(): List<Ticket> {
        return cache.getOwnerDependantTickets()?.map { it.toDomain() } ?: emptyList()
    }

    override suspend fun getOwnerTicket(): Ticket? {
        return cache.getOwnerTicket()?.toDomain()
    }

    override suspend fun getRecentContacts(): List<Contact> {
        return cache.getContacts().map { it.toDomain() }
    }

    /**
     * Excludes the owner's tickets and every confirmed assignee's selected and dependant tickets,
     * but not the in-progress assignee's own selection, so the current choice stays in the list.
     */
    override suspend fun getTicketsForAssignee(): List<Ticket> {
        val takenTickets = mutableSetOf<TicketEntity>()
        cache.getOwnerTicket()?.let { takenTickets.add(it) }
        cache.getOwnerDependantTickets()?.let { takenTickets.addAll(it) }
        cache.getOwnerAssignees()?.forEach { assignee ->
            takenTickets.add(assignee.selectedTicket)
            assignee.dependantTickets?.let { takenTickets.addAll(it) }
        }
        val ownerTicketIds = takenTickets.map { it.id }.toSet()

        return cache.getAllTickets()
            .filter { it.id !in ownerTicketIds }
            .map { it.toDomain() }
    }

    /**
     * Excludes everything the two queries above exclude, including the in-progress assignee's
     * ticket and dependants.
     */
    override suspend fun getTicketsForAssigneeDependants(): List<Ticket> {
        val takenTickets = mutableSetOf<TicketEntity>()
        cache.getOwnerTicket()?.let { takenTickets.add(it) }
        cache.getOwnerDependantTickets()?.let { takenTickets.addAll(it) }
        cache.getAssigneeSelectedTicket()?.let { takenTickets.add(it) }
        cache.getAssigneeDependantTickets()?.let { takenTickets.addAll(it) }
        cache.getOwnerAssignees()?.forEach { assignee ->
            takenTickets.add(assignee.selectedTicket)
            assignee.dependantTickets?.let { takenTickets.addAll(it) }
        }
        val ownerTicketIds = takenTickets.map { it.id }.toSet()

        return cache.getAllTickets()
            .filter { it.id !in ownerTicketIds }
            .map { it.toDomain() }
    }

    /**
     * Only the owner ticket is removed, and the cache is read again for each ticket. With no owner
     * ticket the id is compared with null, so all tickets are kept.
     */
    override suspend fun getTicketsForOwnerDependants(): List<Ticket> {
        return cache.getAllTickets()
            .map { it.toDomain() }
            .filter { it.id != cache.getOwnerTicket()?.id }
    }

    /**
     * Builds the same taken set as getTicketsForAssignee.
     */
    override suspend fun getUntakenTickets(): List<Ticket> {
        val takenTickets = mutableSetOf<TicketEntity>()
        cache.getOwnerTicket()?.let { takenTickets.add(it) }
        cache.getOwnerDependantTickets()?.let { takenTickets.addAll(it) }
        cache.getOwnerAssignees()?.forEach { assignee ->
            takenTickets.add(assignee.selectedTicket)
            assignee.dependantTickets?.let { takenTickets.addAll(it) }
        }
        val ownerTicketIds = takenTickets.map { it.id }.toSet()

        return cache.getAllTickets()
            .filter { it.id !in ownerTicketIds }
            .map { it.toDomain() }
    }

    override suspend fun hasAssigneeNeverBeenSelected(): Boolean {
        // With no in-progress contact, the result is true.
        val contactInfo = cache.getAssigneeInProgressContact()?.info ?: return true
        return cache.getOwnerAssignees()?.none { contactInfo.equals(it.contact?.info, ignoreCase = true) } ?: true
    }

    override suspend fun isAssigneeTicketAccepted(ticket: Ticket): Boolean {
        // Takes the first assignee whose selected ticket has this id. If none matches or the list
        // is null, the status is null and the result is false.
        return cache.getOwnerAssignees()?.find { assignee -> assignee.selectedTicket.id == ticket.id }?.status == AssigneeEntity.Status.ACCEPTED
    }

    override suspend fun resetOwner() {
        // A missing owner ticket defaults the flag to false, but the cancel still uses the cached
        // owner operation.
        val isArchitecs = cache.getOwnerTicket()?.isArchtics ?: false
        val eventId = cache.getEventId()
        val assignOperation = cache.getOwnerAssignOperation()
        remote.cancelOwnerTickets(isArchitecs, eventId, assignOperation.id)
        cache.resetAssign()
    }

    override suspend fun saveContact(contact: Contact) {
        cache.saveContact(contact.toData())
    }

    /**
     * Selection methods from here on only change the cache and make no network call.
     */
    override suspend fun selectAssigneeTicket(ticket: Ticket) {
        cache.saveAssigneeTicket(ticket.toData())
    }

    override suspend fun selectContact(contact: Contact) {
        cache.saveAssigneeContact(contact.toData())
    }

    override suspend fun selectOwnerTicket(ticket: Ticket) {
        cache.saveOwnerTicket(ticket.toData())
    }

    override suspend fun setAssignInProgress(assignInProgress: AssignInProgress) {
        cache.setAssignInProgress(assignInProgress.toData())
    }

    override suspend fun storeEvent(event: Event) = cache.storeEvent(event.toData())

    override suspend fun unselectAssigneeTicket() {
        cache.deleteAssigneeTicket()
    }

    override suspend fun unselectContact() {
        cache.deleteAssigneeContact()
    }

    /**
     * Clears the same cache state as resetOwner but does not cancel anything on the network.
     */
    override suspend fun unselectOwner() {
        cache.resetAssign()
    }
}

/*
 * Turns sender-side assign and cancel operations into calls on the Retrofit AssignSenderService.
 * Both assign methods build an AssignRequest with the main ticket first and its dependants after,
 * then map the response to an AssignOperationEntity. Both cancels send the same DELETE and throw
 * HttpException on a non-2xx status. Assign failures instead come from Retrofit itself, because
 * assignTickets returns the body type, not a Response.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.network

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.sources.AssignSenderNetwork
import com.dranotix.tickets.newarchitecture.assign.features.sender.network.model.AssignRequest
import retrofit2.HttpException

class AssignSenderNetworkImpl(private val service: AssignSenderService) : AssignSenderNetwork {
    override suspend fun assignToAssignee(
        isArchtics: Boolean,
        eventId: String,
        email: String?,
        phone: String?,
        firstName: String,
        lastName: String,
        assigneeTicketId: String,
        dependantTicketIds: List<String>?
    ): AssignOperationEntity {
        // The main ticket is flagged false and each dependant true. A null dependant list gives
        // just the main ticket, so id X with [Y, Z] gives X(false), Y(true), Z(true).
        val tickets = listOf(AssignRequest.Ticket(assigneeTicketId, false)) +
                (dependantTicketIds?.map { AssignRequest.Ticket(it, true) } ?: emptyList())

        // The OTHER delivery type is paired with recipient details, whereas assignToOwner sends
        // SELF and no recipient.
        val request = AssignRequest(
            friendlyName = eventId,
            tickets = tickets,
            recipient = AssignRequest.Recipient(email, firstName, lastName, phone),
            eDeliveryType = "OTHER"
        )

        val response = service.assignTickets(isArchtics, request)
        // A missing assignUrl becomes an empty string, so the entity always holds a non-null URL.
        return AssignOperationEntity(response.assignId, response.assignUrl ?: "")
    }

    override suspend fun assignToOwner(
        isArchtics: Boolean,
        eventId: String,
        ownerTicketId: String,
        dependantTicketIds: List<String>?
    ): AssignOperationEntity {
        val tickets = listOf(AssignRequest.Ticket(ownerTicketId, false)) +
                (dependantTicketIds?.map { AssignRequest.Ticket(it, true) } ?: emptyList())

        val request = AssignRequest(
            friendlyName = eventId,
            tickets = tickets,
            eDeliveryType = "SELF"
        )

        return service.assignTickets(isArchtics, request).let {
            AssignOperationEntity(it.assignId, it.assignUrl ?: "")
        }
    }

    override suspend fun cancelAssigneeTickets(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ) {
        // The assignee and owner cancels hit the same endpoint. assignId comes before eventId to
        // match the service signature. A non-2xx answer is thrown, so the cancel is not taken as done.
        val response = service.cancelAssign(isArchtics, assignId, eventId)
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun cancelOwnerTickets(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ) {
        val response = service.cancelAssign(isArchtics, assignId, eventId)
        if (!response.isSuccessful) throw HttpException(response)
    }

}

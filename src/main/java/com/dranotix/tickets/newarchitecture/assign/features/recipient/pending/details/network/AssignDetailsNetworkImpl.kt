package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse
import retrofit2.HttpException

/**
 * [describeEvent] turns a response into the event's date and venue line.
 */
class AssignDetailsNetworkImpl(
    private val service: AssignDetailsService,
    private val describeEvent: (AssignDetailsResponse) -> String
) {
    suspend fun getAssignDetails(isArchtics: Boolean, eventId: String, assignId: String): AssignDetails {
        val response = service.getAssignDetails(isArchtics, assignId, eventId)
        return AssignDetails(
            eventTitle = response.eventName ?: "",
            eventDescription = describeEvent(response),
            eventImage = response.eventImage,
            tickets = response.tickets.map { AssignDetails.Ticket(it.label ?: "", it.dependant) }
        )
    }

    /**
     * A non-2xx answer is thrown, so the accept use case reports it as an error.
     */
    suspend fun acceptAssign(isArchtics: Boolean, eventId: String, assignId: String) {
        val response = service.acceptAssign(isArchtics, assignId, eventId)
        if (!response.isSuccessful) throw HttpException(response)
    }
}

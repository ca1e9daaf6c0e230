package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network

import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.TicketAssign
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AssignService {
    /**
     * Sends GET assigns.json?eventId=<eventId> with the isArchtics header set to true: the assign of
     * each ticket of the event that has one.
     */
    @GET("assigns.json")
    @Headers("isArchtics: true")
    suspend fun getAssigns(@Query("eventId") eventId: String): List<TicketAssign>
}

/*
 * Retrofit endpoints for one assign: a GET for its details and a POST that accepts it. Both send
 * isArchtics as a header, put assignId in the path and pass eventId as a query parameter.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AssignDetailsService {
    @GET("assign/{assignId}.json")
    suspend fun getAssignDetails(
        @Header("isArchtics") isArchtics: Boolean,
        @Path("assignId") assignId: String,
        @Query("eventId") eventId: String
    ): AssignDetailsResponse

    /**
     * Returning Response keeps Retrofit from throwing on a non-2xx status.
     * AssignDetailsNetworkImpl checks isSuccessful itself.
     */
    @POST("assign/{assignId}/accept.json")
    suspend fun acceptAssign(
        @Header("isArchtics") isArchtics: Boolean,
        @Path("assignId") assignId: String,
        @Query("eventId") eventId: String
    ): Response<Unit>
}

package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model.PendingAssignEntity
import retrofit2.http.GET

interface PendingAssignsService {
    /**
     * The assigns sent to the signed-in member that wait for their acceptance.
     */
    @GET("assigns/pending.json")
    suspend fun getPendingAssigns(): List<PendingAssignEntity>
}

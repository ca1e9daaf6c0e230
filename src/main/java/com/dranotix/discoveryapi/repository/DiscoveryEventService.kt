/*
 * Retrofit endpoints for one event by id and for an event list, each taking its filters as a query
 * map.
 */
package com.dranotix.discoveryapi.repository

import com.dranotix.discoveryapi.models.DiscoveryEventDetailsResponse
import com.dranotix.discoveryapi.models.DiscoveryEventListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Discovery API event endpoints; the API key is added by the interceptor.
 */
interface DiscoveryEventService {
    /**
     * The id is placed into the path, URL-encoded by Retrofit; the map entries become query
     * parameters.
     */
    @GET("discovery/v2/events/{id}.json")
    suspend fun getEventDetails(
        @Path("id") id: String,
        @QueryMap query: Map<String, String>
    ): Response<DiscoveryEventDetailsResponse>

    @GET("discovery/v2/events.json")
    suspend fun getEventList(@QueryMap query: Map<String, String>): Response<DiscoveryEventListResponse>
}

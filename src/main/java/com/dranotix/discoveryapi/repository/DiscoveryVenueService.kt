/*
 * Retrofit endpoints for a venue search by query map and for one venue by id.
 */
package com.dranotix.discoveryapi.repository

import com.dranotix.discoveryapi.models.DiscoveryVenueDetailsResponse
import com.dranotix.discoveryapi.models.DiscoveryVenueSearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DiscoveryVenueService {
    @GET("discovery/v2/venues.json")
    suspend fun getVenueSearchDetails(@QueryMap query: Map<String, String>): Response<DiscoveryVenueSearchResponse>

    /**
     * Takes no query map, so the request carries the id alone besides what the client itself adds.
     */
    @GET("discovery/v2/venues/{id}.json")
    suspend fun getVenueDetails(@Path("id") id: String): Response<DiscoveryVenueDetailsResponse>
}

/*
 * Retrofit endpoints for the attraction search; both send a GET to the same path and differ only
 * in whether the domain query parameter is passed on its own.
 */
package com.dranotix.discoveryapi.repository

import com.dranotix.discoveryapi.models.DiscoveryAttractionSearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DiscoveryAttractionService {
    @GET("discovery/v2/attractions.json")
    suspend fun getAttractionSearchDetails(
        @QueryMap query: Map<String, String>,
        @Query("domain") domain: String
    ): Response<DiscoveryAttractionSearchResponse>

    @GET("discovery/v2/attractions.json")
    suspend fun getAttractionDetails(@QueryMap query: Map<String, String>): Response<DiscoveryAttractionSearchResponse>
}

/*
 * Fetches Discovery API venues, by search or by id, returning the use cases' Resource results
 * unchanged.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.entity.GetDiscoveryVenueSearchParams
import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.venue.GetVenueDetailsUseCase
import com.dranotix.discoveryapi.usecase.venuesearch.GetVenueSearchUseCase

/**
 * Venues of the Discovery API, in the current market.
 */
class DiscoveryVenueService internal constructor(
    private val getVenueSearchUseCase: GetVenueSearchUseCase,
    private val getVenueDetailsUseCase: GetVenueDetailsUseCase,
    private val apiEndPointProvider: ApiEndPointProvider
) {
    /**
     * The market comes from params, not the endpoint provider, so a search may target another
     * market than details lookups.
     */
    suspend fun getVenueSearchResults(params: GetDiscoveryVenueSearchParams): Resource<List<DiscoveryVenue>> =
        getVenueSearchUseCase(params)

    /**
     * Details use the provider's current market at call time, paired with the venue id.
     */
    suspend fun getVenueDetailsResult(venueId: String): Resource<DiscoveryVenue> =
        getVenueDetailsUseCase(apiEndPointProvider.currentMarket to venueId)
}

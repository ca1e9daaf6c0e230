/*
 * Fetches Discovery API events for the endpoint provider's current market, wrapping each request
 * with market parameters rebuilt per call, and returns the use cases' Resource results unchanged.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.discoveryapi.usecase.event.GetEventListUseCase
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams
import com.dranotix.discoveryapi.utils.DiscoveryUtils

/**
 * Events of the Discovery API, in the current market.
 */
class DiscoveryEventService internal constructor(
    private val getEventDetailsUseCase: GetEventDetailsUseCase,
    private val getEventListUseCase: GetEventListUseCase,
    private val apiEndPointProvider: ApiEndPointProvider
) {
    /**
     * Rebuilt on every call so a market change is picked up; the API domain comes from
     * DiscoveryUtils and the last three values are fixed literals.
     */
    private fun tmParams() = TMDiscoveryParams(
        apiEndPointProvider.currentMarket,
        DiscoveryUtils.getDiscoveryAPIDomain(apiEndPointProvider.currentMarket),
        "ticketmaster",
        "tmol,harrypotter",
        "internal"
    )

    /**
     * Only the event id is sent with the market parameters; attraction criteria and image are
     * null.
     */
    suspend fun getEventDetailsResult(eventId: String): Resource<DiscoveryEvent> =
        getEventDetailsUseCase(GetDiscoveryDetailsParams(eventId, null, tmParams(), null))

    /**
     * The query map is passed as given, paired with the parameters.
     */
    suspend fun getEventListResult(query: Map<String, String>): Resource<List<DiscoveryEvent>> =
        getEventListUseCase(tmParams() to query)
}

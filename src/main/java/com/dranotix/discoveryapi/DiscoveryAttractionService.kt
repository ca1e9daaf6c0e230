/*
 * Exposes attraction search and attraction-detail lookups as suspend calls that return Resource
 * lists. Search hands its parameters straight to the search use case. The two detail overloads
 * build TMDiscoveryParams from the market held by ApiEndPointProvider, wrap them in
 * GetDiscoveryDetailsParams, and call the details use case. The market is read at call time, so a
 * market change applies to the next call.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.entity.GetDiscoveryAttractionSearchParams
import com.dranotix.discoveryapi.entity.GetDiscoveryDetailsParams
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryAttractionDetailsCriteria
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.attraction.GetAttractionDetailsUseCase
import com.dranotix.discoveryapi.usecase.attractionsearch.GetAttractionSearchUseCase
import com.dranotix.discoveryapi.usecase.event.entity.TMDiscoveryParams
import com.dranotix.discoveryapi.utils.DiscoveryUtils

/**
 * The internal constructor means only code in this module can create instances.
 */
class DiscoveryAttractionService internal constructor(
    private val getAttractionSearchUseCase: GetAttractionSearchUseCase,
    private val getAttractionDetailsUseCase: GetAttractionDetailsUseCase,
    private val apiEndPointProvider: ApiEndPointProvider,
) {
    suspend fun getAttractionSearchResults(
        discoverySearchParams: GetDiscoveryAttractionSearchParams,
    ): Resource<List<DiscoveryAttraction>> {
        return getAttractionSearchUseCase.invoke(discoverySearchParams)
    }

    /**
     * Looks an attraction up by id, passing no criteria.
     */
    suspend fun getAttractionDetailsResult(
        attractionID: String
    ): Resource<List<DiscoveryAttraction>> {
        // The market and its discovery domain come from the same currentMarket value, and the
        // three remaining strings are fixed for every details request.
        val tmParams = TMDiscoveryParams(
            apiEndPointProvider.currentMarket,
            DiscoveryUtils.getDiscoveryAPIDomain(apiEndPointProvider.currentMarket),
            "ticketmaster",
            "tmol,harrypotter",
            "internal"
        )
        val discoveryAttractionDetailsParams = GetDiscoveryDetailsParams(
            id = attractionID,
            attractionDetailsCriteria = null,
            tmParams = tmParams,
            null
        )
        return getAttractionDetailsUseCase.invoke(discoveryAttractionDetailsParams)
    }

    /**
     * This overload has the id empty, and the criteria carry the lookup instead, the reverse of
     * the id overload.
     */
    suspend fun getAttractionDetailsResult(attractionDetailsCriteria: DiscoveryAttractionDetailsCriteria):
            Resource<List<DiscoveryAttraction>> {
        // These parameters are built exactly as in the id overload, so edits to one set belong in
        // both.
        val tmParams = TMDiscoveryParams(
            apiEndPointProvider.currentMarket,
            DiscoveryUtils.getDiscoveryAPIDomain(apiEndPointProvider.currentMarket),
            "ticketmaster",
            "tmol,harrypotter",
            "internal"
        )

        val discoveryAttractionDetailsParams = GetDiscoveryDetailsParams(
            id = "",
            attractionDetailsCriteria = attractionDetailsCriteria,
            tmParams = tmParams,
            null
        )
        return getAttractionDetailsUseCase.invoke(discoveryAttractionDetailsParams)
    }
}

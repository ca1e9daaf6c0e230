/*
 * Maps whole Discovery API answers to models by delegating to the event and attraction mappers,
 * passing the market through to each.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.models.DiscoveryAttractionSearchResponse
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.DiscoveryEventDetailsResponse

/**
 * Maps whole Discovery API answers: one event, or the attractions of a search.
 */
internal class DiscoveryAPIResponseMapper(
    private val eventMapper: EventMapper,
    private val attractionMapper: AttractionMapper
) {
    fun mapEvent(market: TMMarketDomain, response: DiscoveryEventDetailsResponse): DiscoveryEvent =
        eventMapper.mapFromEventDetails(market, response)

    /**
     * A null response or missing embedded attractions gives an empty list, never null; the third
     * argument is always null here.
     */
    fun mapAttractions(market: TMMarketDomain, response: DiscoveryAttractionSearchResponse?): List<DiscoveryAttraction> =
        attractionMapper.mapFromDiscoveryAttractionDetailsDataList(
            market, response?.attractionsEmbedded?.attractions.orEmpty(), null
        )
}

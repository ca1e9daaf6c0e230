/*
 * Maps every embedded event of a list response through EventMapper with the given market; a null
 * response or missing events gives an empty list.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.DiscoveryEventListResponse

internal class EventListMapper(private val eventMapper: EventMapper) {
    fun mapFromEventList(market: TMMarketDomain, response: DiscoveryEventListResponse?): List<DiscoveryEvent> =
        response?.eventsEmbedded?.events.orEmpty().map { eventMapper.mapFromEventDetails(market, it) }
}

/*
 * Pairs a market with the venue search criteria to run in it.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryVenueSearchCriteria

data class GetDiscoveryVenueSearchParams(
    val market: TMMarketDomain,
    val discoveryVenueSearchParams: DiscoveryVenueSearchCriteria
)

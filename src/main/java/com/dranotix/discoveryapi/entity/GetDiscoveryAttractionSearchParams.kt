/*
 * Pairs a market with the attraction search criteria to run in it.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAttractionSearchCriteria

data class GetDiscoveryAttractionSearchParams(
    val market: TMMarketDomain,
    val discoveryAttractionSearchParams: DiscoveryAttractionSearchCriteria
)

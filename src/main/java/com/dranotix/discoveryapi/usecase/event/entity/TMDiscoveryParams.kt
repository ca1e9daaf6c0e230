package com.dranotix.discoveryapi.usecase.event.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

/**
 * Where a Discovery request looks: the market, its API source domain, the brand, the sources to
 * include and the visibility of test data.
 */
data class TMDiscoveryParams(
    val market: TMMarketDomain,
    val discoveryAPIDomain: String,
    val brand: String,
    val sources: String,
    val includeTest: String
) {
    fun toQuery(): Map<String, String> = mapOf(
        "domain" to discoveryAPIDomain,
        "brand" to brand,
        "source" to sources,
        "includeTest" to includeTest
    )
}

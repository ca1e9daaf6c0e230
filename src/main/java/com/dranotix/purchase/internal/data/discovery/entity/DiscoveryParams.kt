/*
 * Carries the API key, market domain and debug flag into DiscoveryFactory.create.
 */
package com.dranotix.purchase.internal.data.discovery.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

internal data class DiscoveryParams(
    val apiKey: String,
    val marketDomain: TMMarketDomain,
    val debug: Boolean
)

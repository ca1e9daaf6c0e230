/*
 * Holds the API key and market for Discovery requests.
 */
package com.dranotix.discoveryapi.entity

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMDiscoveryConfiguration(
    val apiKey: String,
    val market: TMMarketDomain
)

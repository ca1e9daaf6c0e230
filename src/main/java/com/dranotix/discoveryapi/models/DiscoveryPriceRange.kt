/*
 * A price range of an event: its type, lowest and highest price and currency.
 */
package com.dranotix.discoveryapi.models

import java.io.Serializable

data class DiscoveryPriceRange(
    val type: String? = null,
    val min: Double? = null,
    val max: Double? = null,
    val currency: String? = null
) : Serializable

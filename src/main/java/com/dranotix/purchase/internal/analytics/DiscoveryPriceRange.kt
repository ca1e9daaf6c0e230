/*
 * Immutable price range with nullable Double bounds and a currency string.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

@Keep
data class DiscoveryPriceRange(
    val type: String?,
    val minimum: Double?,
    val maximum: Double?,
    val currency: String?
)

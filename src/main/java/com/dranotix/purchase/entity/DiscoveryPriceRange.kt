/*
 * A price range whose bounds, type and currency may each be null.
 */
package com.dranotix.purchase.entity

data class DiscoveryPriceRange(
    val type: String?,
    val minimum: Double?,
    val maximum: Double?,
    val currency: String?
)

package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

/**
 * An event of the purchase analytics, as mapped from the Discovery event details.
 */
@Keep
data class Event(
    val id: String,
    val legacyId: String?,
    val name: String,
    val startDateTime: String?,
    val endDateTime: String?,
    val timezone: String?,
    val spanMultipleDays: Boolean?,
    val dateTBA: Boolean?,
    val dateTBD: Boolean?,
    val timeTBA: Boolean?,
    val active: Boolean?,
    val visible: Boolean?,
    val discoverable: Boolean?,
    val test: Boolean?,
    val onSaleStatusCode: String?,
    val type: String?,
    val eventType: String?,
    val domain: String?,
    val locale: String?,
    val info: String?,
    val pleaseNote: String?,
    val url: String?,
    val resaleSoftLanding: Boolean?,
    val eventDistance: Double?,
    val discoveryEventVisibility: DiscoveryDateRange?,
    val publicOnSaleDateRange: DiscoveryDateRange?,
    val discoveryDateRangeList: List<DiscoveryDateRange>?,
    val priceRanges: List<DiscoveryPriceRange>?,
    val promoter: DiscoveryPromoter?,
    val classifications: List<DiscoveryClassification>?,
    val imageMetadata: List<DiscoveryImageMetadata>?,
    val attraction: List<Attraction>?,
    val venue: List<Venue>?
)

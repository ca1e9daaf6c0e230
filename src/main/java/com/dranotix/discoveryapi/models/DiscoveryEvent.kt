package com.dranotix.discoveryapi.models

import java.io.Serializable

/**
 * An event of the Discovery API. hostID is its id on the host (ticketing) system, discoveryID its
 * Discovery id. localStartDate is "yyyy-MM-dd" and localStartTime "HH:mm:ss", both local to the
 * venue.
 */
data class DiscoveryEvent(
    val hostID: String? = null,
    val discoveryID: String? = null,
    val name: String? = null,
    val startDate: String? = null,
    val localStartDate: String? = null,
    val localStartTime: String? = null,
    val timeTBA: Boolean? = null,
    val dateTBA: Boolean? = null,
    val dateTBD: Boolean? = null,
    val noSpecificTime: Boolean? = null,
    val spanMultipleDays: Boolean? = null,
    val seriesMaster: Boolean? = null,
    val hostEventType: String? = null,
    val url: String? = null,
    val externalURL: String? = null,
    val locale: String? = null,
    val type: String? = null,
    val info: String? = null,
    val pleaseNote: String? = null,
    val attractions: List<DiscoveryAttraction>? = null,
    val venues: List<DiscoveryVenue>? = null,
    val images: List<DiscoveryImageMetadata>? = null,
    val classifications: List<DiscoveryClassification>? = null,
    val priceRanges: List<DiscoveryPriceRange>? = null,
    val promoter: DiscoveryPromoter? = null,
    val publicSale: DiscoveryDateRange? = null,
    val presales: List<DiscoveryDateRange>? = null
) : Serializable

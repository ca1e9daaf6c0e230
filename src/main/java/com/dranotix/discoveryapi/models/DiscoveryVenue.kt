package com.dranotix.discoveryapi.models

import java.io.Serializable

/**
 * A venue of the Discovery API.
 */
data class DiscoveryVenue(
    val discoveryID: String? = null,
    val hostID: String? = null,
    val name: String? = null,
    val timeZone: String? = null,
    val city: String? = null,
    val state: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val images: List<DiscoveryImageMetadata>? = null,
    val url: String? = null
) : Serializable

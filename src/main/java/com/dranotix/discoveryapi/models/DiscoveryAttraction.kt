package com.dranotix.discoveryapi.models

import java.io.Serializable

/**
 * An attraction (artist, team, show) of the Discovery API. internalId is its Discovery id,
 * legacyId its id on the host (ticketing) system.
 */
data class DiscoveryAttraction(
    val internalId: String? = null,
    val legacyId: String? = null,
    val name: String? = null,
    val isActive: Boolean? = null,
    val isDiscoverable: Boolean? = null,
    val isTest: Boolean? = null,
    val type: String? = null,
    val locale: String? = null,
    val prismicImage: String? = null,
    val images: List<DiscoveryImageMetadata>? = null,
    val classifications: List<DiscoveryClassification>? = null,
    val url: String? = null
) : Serializable {
    val discoveryID: String?
        get() = internalId

    val hostID: String?
        get() = legacyId
}

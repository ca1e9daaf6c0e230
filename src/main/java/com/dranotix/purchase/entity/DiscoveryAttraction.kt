package com.dranotix.purchase.entity

/**
 * An attraction of an event, for the host app's purchase analytics.
 */
data class DiscoveryAttraction(
    val discoveryID: String,
    val hostID: String?,
    val name: String?,
    val isActive: Boolean?,
    val isDiscoverable: Boolean?,
    val isTestAttraction: Boolean?,
    val type: String?,
    val locale: String?,
    val imageMetadataList: List<DiscoveryImageMetadata>?,
    val classificationList: List<DiscoveryClassification>?
)

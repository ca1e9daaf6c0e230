/*
 * Immutable attraction record linking a required discovery ID to optional image and classification
 * lists.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

/**
 * All properties except discoveryID accept null.
 */
@Keep
data class Attraction(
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

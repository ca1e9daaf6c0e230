/*
 * Groups five nullable classification levels, each a DiscoveryClassificationItem, plus an optional
 * isPrimary flag.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

/**
 * Attraction holds a list of these.
 */
@Keep
data class DiscoveryClassification(
    val segment: DiscoveryClassificationItem?,
    val genre: DiscoveryClassificationItem?,
    val subGenre: DiscoveryClassificationItem?,
    val type: DiscoveryClassificationItem?,
    val subType: DiscoveryClassificationItem?,
    val isPrimary: Boolean?
)

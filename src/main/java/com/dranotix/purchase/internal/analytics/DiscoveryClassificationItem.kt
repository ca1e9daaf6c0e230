/*
 * Nullable ID and name pair filling each DiscoveryClassification level.
 */
package com.dranotix.purchase.internal.analytics

data class DiscoveryClassificationItem(
    val classificationId: String?,
    val name: String?
)

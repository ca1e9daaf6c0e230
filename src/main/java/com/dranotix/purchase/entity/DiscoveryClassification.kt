/*
 * Classification records for purchase analytics: each level from segment to subType holds a
 * nullable id and name pair.
 */
package com.dranotix.purchase.entity

data class DiscoveryClassificationItem(
    val classificationId: String?,
    val name: String?
)

data class DiscoveryClassification(
    val segment: DiscoveryClassificationItem?,
    val genre: DiscoveryClassificationItem?,
    val subGenre: DiscoveryClassificationItem?,
    val type: DiscoveryClassificationItem?,
    val subType: DiscoveryClassificationItem?,
    val isPrimary: Boolean?
)

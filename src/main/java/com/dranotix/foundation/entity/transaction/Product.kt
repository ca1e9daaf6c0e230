package com.dranotix.foundation.entity.transaction

/**
 * A product of a cart or purchase for the purchase analytics.
 */
data class Product(
    val entityName: String?,
    val entityID: String?,
    val eventTotal: Double,
    val quantity: Int?,
    val primaryCategory: String?,
    val eventType: String?,
    val variant: String?,
    val stringAttributes: Map<String, String>
)

package com.dranotix.mobile.discovery.data.transaction

/**
 * A product of a cart or purchase, with its remaining data layer attributes.
 */
data class Product(
    val name: String?,
    val sku: String?,
    val variant: String?,
    val category: String?,
    val price: Double,
    val quantity: Int?,
    val attributes: Map<String, String>
)

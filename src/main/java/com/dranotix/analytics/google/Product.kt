package com.dranotix.analytics.google

/**
 * The ticket product of an analytics hit.
 */
data class Product(
    val productName: String? = null,
    val productId: String? = null,
    val productQuantity: Int? = null,
    val productFeeTotal: Double? = null,
    val ticketType: String? = null,
    val productBasePrice: Double? = null,
    val majorCategory: String? = null,
    val productCurrency: String? = null
)

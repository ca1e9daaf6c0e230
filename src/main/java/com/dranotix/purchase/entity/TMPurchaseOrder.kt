package com.dranotix.purchase.entity

/**
 * A completed order as the host app receives it.
 */
data class TMPurchaseOrder(
    val identifier: String,
    val eventName: String? = null,
    val venueName: String? = null,
    val currencyCode: String? = null,
    val basePriceTotal: Double? = null,
    val orderProcessingFeeTotal: Double? = null,
    val grandTotal: Double? = null,
    val ticketQuantity: Int? = null,
    val ticketType: String? = null,
    val majorCategoryName: String? = null,
    val isResale: Boolean = false
)

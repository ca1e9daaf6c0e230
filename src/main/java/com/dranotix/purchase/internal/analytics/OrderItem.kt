package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

/**
 * A ticket line of an order for the purchase analytics.
 */
@Keep
data class OrderItem(
    val id: String?,
    val name: String?,
    val unitMajorPrice: Double?,
    val conversionFee: Double?,
    val eventFee: Double?,
    val tax: Double?,
    val quantity: Int?,
    val variant: String?,
    val productClass: String?
)

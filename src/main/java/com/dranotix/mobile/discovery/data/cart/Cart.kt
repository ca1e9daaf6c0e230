/*
 * Cart totals where every amount and the currency are non-null.
 */
package com.dranotix.mobile.discovery.data.cart

data class Cart(
    val totalAmount: Double,
    val tax: Double,
    val shipping: Double,
    val currency: String
)

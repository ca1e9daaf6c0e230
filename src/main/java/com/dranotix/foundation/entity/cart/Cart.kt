/*
 * Cart totals with every amount and the currency nullable.
 */
package com.dranotix.foundation.entity.cart

data class Cart(
    val total: Double?,
    val tax: Double?,
    val shipping: Double?,
    val currency: String?
)

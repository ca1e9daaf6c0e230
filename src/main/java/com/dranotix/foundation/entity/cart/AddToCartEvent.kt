/*
 * Give Gson the shape of the cart in the data layer's add-to-cart event: products under "item" and
 * totals under "total".
 */
package com.dranotix.foundation.entity.cart

import com.dranotix.foundation.entity.transaction.ProductItem
import com.google.gson.annotations.SerializedName

/**
 * The add-to-cart event of the web page's data layer.
 */
data class AddToCartEvent(@SerializedName("cart") val cart: WebCart?)

data class WebCart(
    @SerializedName("item") val products: List<ProductItem>?,
    @SerializedName("total") val total: CartTotal
)

/**
 * Amounts are non-null Doubles, so Gson leaves an absent one at 0.0.
 */
data class CartTotal(
    @SerializedName("cartTotal") val cartTotal: Double,
    @SerializedName("tax") val tax: Double,
    @SerializedName("shipping") val shipping: Double,
    @SerializedName("currency") val currency: String?
)

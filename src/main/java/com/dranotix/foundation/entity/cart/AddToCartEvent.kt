package com.dranotix.foundation.entity.cart

import com.dranotix.foundation.entity.transaction.ProductItem
import com.dranotix.foundation.entity.transaction.Total
import com.google.gson.annotations.SerializedName

/**
 * The add-to-cart event of the web page's data layer.
 */
data class AddToCartEvent(@SerializedName("cart") val cart: WebCart?)

data class WebCart(
    @SerializedName("item") val products: List<ProductItem>?,
    @SerializedName("total") val total: Total
)

/*
 * Give Gson the shape of one data layer product: productInfo with id, name and variant, then
 * category, base price and quantity, each nullable.
 */
package com.dranotix.mobile.discovery.data.transaction

import com.google.gson.annotations.SerializedName

/**
 * A product of a cart or transaction as the web page's data layer reports it.
 */
data class ProductItem(
    @SerializedName("productInfo") val productInfo: ProductInfo?,
    @SerializedName("category") val category: ProductCategory?,
    @SerializedName("price") val price: ProductPrice?,
    @SerializedName("quantity") val quantity: Int?
)

/**
 * productID, productName and productVariant are read as sent, any of them possibly null.
 */
data class ProductInfo(
    @SerializedName("productID") val productID: String?,
    @SerializedName("productName") val productName: String?,
    @SerializedName("productVariant") val productVariant: String?
)

data class ProductCategory(@SerializedName("primaryCategory") val primaryCategory: String?)

data class ProductPrice(@SerializedName("basePrice") val basePrice: Double?)

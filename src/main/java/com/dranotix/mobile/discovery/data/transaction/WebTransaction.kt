/*
 * Gson maps a transaction's "item" list, "total" and "transactionID" JSON fields here; any field
 * missing from the JSON is left null.
 */
package com.dranotix.mobile.discovery.data.transaction

import com.google.gson.annotations.SerializedName

data class WebTransaction(
    @SerializedName("item")
    val products: List<ProductItem>?,
    @SerializedName("total")
    val total: Total?,
    @SerializedName("transactionID")
    val transactionID: String?
)

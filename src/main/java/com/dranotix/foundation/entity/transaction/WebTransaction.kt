/*
 * Holds one transaction read by Gson from the JSON keys item, total and transactionID; each field
 * may be null.
 */
package com.dranotix.foundation.entity.transaction

import com.google.gson.annotations.SerializedName

data class WebTransaction(
    @SerializedName("item")
    val products: List<ProductItem>?,
    @SerializedName("total")
    val total: Total?,
    @SerializedName("transactionID")
    val transactionID: String?,
)

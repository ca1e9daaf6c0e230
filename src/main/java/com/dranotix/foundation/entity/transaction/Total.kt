/*
 * Totals of a data layer transaction; Gson leaves an absent amount at 0.0, as amounts are non-null
 * Doubles.
 */
package com.dranotix.foundation.entity.transaction

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("transactionTotal") val transactionTotal: Double,
    @SerializedName("tax") val tax: Double,
    @SerializedName("shipping") val shipping: Double,
    @SerializedName("currency") val currency: String?
)

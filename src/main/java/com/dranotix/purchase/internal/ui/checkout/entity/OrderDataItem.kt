/*
 * Holds one checkout order line that Gson reads from JSON; every field is nullable, so a key
 * missing from the JSON leaves its field null.
 */
package com.dranotix.purchase.internal.ui.checkout.entity

import com.google.gson.annotations.SerializedName

internal data class OrderDataItem(
    @SerializedName("basePrice") val basePrice: Double?,
    @SerializedName("convenienceFee") val convenienceFee: Double?,
    @SerializedName("facilityFee") val facilityFee: Double?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("tax") val tax: Double?,
    @SerializedName("ticketTypeID") val ticketTypeID: String?,
    @SerializedName("ticketTypeName") val ticketTypeName: String?
)

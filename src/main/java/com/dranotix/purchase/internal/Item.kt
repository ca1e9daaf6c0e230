/*
 * Holds one line item's price parts, quantity and ticket type as Gson-filled values; every field
 * is nullable, so a missing JSON key leaves null, and @Keep stops code shrinking from renaming
 * these members.
 */
package com.dranotix.purchase.internal

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Item(
    @SerializedName("basePrice")
    val basePrice: Double?,
    @SerializedName("convenienceFee")
    val convenienceFee: Double?,
    @SerializedName("facilityFee")
    val facilityFee: Double?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("tax")
    val tax: Double?,
    @SerializedName("ticketTypeID")
    val ticketTypeID: String?,
    @SerializedName("ticketTypeName")
    val ticketTypeName: String?
)

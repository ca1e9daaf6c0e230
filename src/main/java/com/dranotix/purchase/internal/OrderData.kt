package com.dranotix.purchase.internal

import com.google.gson.annotations.SerializedName

/**
 * A completed order as the checkout page reports it.
 */
data class OrderData(
    @SerializedName("orderID") val orderID: String?,
    @SerializedName("orderDateTime") val orderDateTime: String?,
    @SerializedName("eventID") val eventID: String?,
    @SerializedName("eventName") val eventName: String?,
    @SerializedName("artistID") val artistID: String?,
    @SerializedName("artistName") val artistName: String?,
    @SerializedName("venueID") val venueID: String?,
    @SerializedName("venueName") val venueName: String?,
    @SerializedName("majorCategoryName") val majorCategoryName: String?,
    @SerializedName("minorCategoryName") val minorCategoryName: String?,
    @SerializedName("promoterIdentifier") val promoterIdentifier: String?,
    @SerializedName("edpType") val edpType: String?,
    @SerializedName("currencyCode") val currencyCode: String?,
    @SerializedName("baseTotal") val baseTotal: Double?,
    @SerializedName("orderProcessingFee") val orderProcessingFee: Double?,
    @SerializedName("shippingTotal") val shippingTotal: Double?,
    @SerializedName("taxTotal") val taxTotal: Double?,
    @SerializedName("grandTotal") val grandTotal: Double?,
    @SerializedName("ticketQuantity") val ticketQuantity: Int?,
    @SerializedName("isResale") val isResale: Boolean?,
    @SerializedName("paymentMethod") val paymentMethod: String?,
    @SerializedName("shippingMethod") val shippingMethod: String?,
    @SerializedName("billingCountry") val billingCountry: String?,
    @SerializedName("billingPostalCode") val billingPostalCode: String?,
    @SerializedName("billingStateProvince") val billingStateProvince: String?,
    @SerializedName("items") val items: List<Item>?
)

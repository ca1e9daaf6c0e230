package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep
import java.util.Date

/**
 * A completed order for the purchase analytics.
 */
@Keep
data class Order(
    val id: String?,
    val isResale: Boolean?,
    val ticketQuantity: Int?,
    val baseTotal: Double?,
    val grandTotal: Double?,
    val currencyCode: String?,
    val majorCategoryName: String?,
    val minorCategoryName: String?,
    val promoterIdentifier: String?,
    val orderID: String?,
    val orderDateTime: Date?,
    val eventID: String?,
    val eventName: String?,
    val artistID: String?,
    val artistName: String?,
    val venueID: String?,
    val venueName: String?,
    val edpType: String?,
    val shippingTotal: Double?,
    val orderProcessingFee: Double?,
    val protectionPlanFee: Double?,
    val billingCountry: String?,
    val billingPostalCode: String?,
    val billingStateProvince: String?,
    val paymentMethod: String?,
    val shippingMethod: String?,
    val upsellTotal: Double?,
    val voucherDiscount: Double?,
    val feesTotal: Double?,
    val orderItem: List<OrderItem>?
)

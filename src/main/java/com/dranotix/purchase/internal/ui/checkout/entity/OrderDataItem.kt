package com.dranotix.purchase.internal.ui.checkout.entity

import fl.c_2

/**
 * All fields are nullable, so consumers must handle any of them being absent.
 */
internal data class OrderDataItem(
    @c_2("basePrice") val basePrice: Double?,
    @c_2("convenienceFee") val convenienceFee: Double?,
    @c_2("facilityFee") val facilityFee: Double?,
    @c_2("quantity") val quantity: Int?,
    @c_2("tax") val tax: Double?,
    @c_2("ticketTypeID") val ticketTypeID: String?,
    @c_2("ticketTypeName") val ticketTypeName: String?
)

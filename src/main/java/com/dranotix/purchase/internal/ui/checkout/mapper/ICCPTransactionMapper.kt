package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.purchase.internal.OrderData
import com.google.gson.Gson

/**
 * Reads the order that the checkout page reports when a purchase completes.
 */
internal class ICCPTransactionMapper {
    fun mapFromJson(json: String): OrderData = Gson().fromJson(json, OrderData::class.java)
}

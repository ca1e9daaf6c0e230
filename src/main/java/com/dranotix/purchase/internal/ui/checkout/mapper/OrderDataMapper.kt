/*
 * Parses an order JSON string into OrderData, with a fresh Gson instance on each call.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.purchase.internal.OrderData
import com.google.gson.Gson

internal class OrderDataMapper {
    fun parseOrder(json: String): OrderData = Gson().fromJson(json, OrderData::class.java)
}

/*
 * Turns either the checkout page's OrderData or an analytics Transaction with its products into
 * the TMPurchaseOrder given to the host app. The DiscoveryEvent fills the event and venue names
 * where the page data lacks them.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.entity.TMPurchaseOrder
import com.dranotix.purchase.internal.OrderData

/**
 * Builds the order handed to the host app, from the checkout page's order or transaction.
 */
internal class TMPurchaseOrderMapper {
    /**
     * Order fields come first; the event's name and its first venue's name are used only when the
     * order has none. A missing order ID becomes an empty string, the ticket type is taken from
     * the first item only, and a null isResale counts as false.
     */
    fun createOrder(order: OrderData, event: DiscoveryEvent): TMPurchaseOrder = TMPurchaseOrder(
        identifier = order.orderID.orEmpty(),
        eventName = order.eventName ?: event.name,
        venueName = order.venueName ?: event.venues?.firstOrNull()?.name,
        currencyCode = order.currencyCode,
        basePriceTotal = order.baseTotal,
        orderProcessingFeeTotal = order.orderProcessingFee,
        grandTotal = order.grandTotal,
        ticketQuantity = order.ticketQuantity,
        ticketType = order.items?.firstOrNull()?.ticketTypeName,
        majorCategoryName = order.majorCategoryName,
        isResale = order.isResale ?: false
    )

    /**
     * Totals are summed from the products. A product without a quantity counts once in the base
     * price but adds nothing to ticketQuantity. For example, products (price 10, quantity 2) and
     * (price 5, quantity null) give basePriceTotal 25 and ticketQuantity 2. The category falls
     * back to the page attribute, and isResale is true only when that attribute is exactly "true".
     * No processing fee is known here, so it stays null.
     */
    fun createOrder(
        transaction: Transaction,
        items: List<Product>,
        customAttributes: Map<String, String?>,
        event: DiscoveryEvent
    ): TMPurchaseOrder = TMPurchaseOrder(
        identifier = transaction.transactionId,
        eventName = event.name,
        venueName = event.venues?.firstOrNull()?.name,
        currencyCode = transaction.currency,
        basePriceTotal = items.sumOf { it.price * (it.quantity ?: 1) },
        orderProcessingFeeTotal = null,
        grandTotal = transaction.totalAmount,
        ticketQuantity = items.sumOf { it.quantity ?: 0 },
        ticketType = items.firstOrNull()?.variant,
        majorCategoryName = items.firstOrNull()?.category ?: customAttributes["digitalData.page.attributes.majorCategoryName"],
        isResale = customAttributes["digitalData.page.attributes.isResale"] == "true"
    )
}

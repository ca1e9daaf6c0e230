/*
 * Builds UALCommerceEvent values for the host app. One method works from the page's cart,
 * transaction and product data; the other works from the checkout page's completed order.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.internal.OrderData

/**
 * Builds the commerce events (cart, transaction) reported to the host app.
 */
internal class UALCommerceEventMapper {
    /**
     * Each money field is taken from the transaction if it has one, else from the cart, else left
     * null. transactionId comes only from the transaction. Attributes with null values are dropped
     * from the payload, so orEmpty never actually substitutes anything.
     */
    fun fromParams(
        eventType: UALCommerceEvent.EventType,
        cart: Cart?,
        products: List<Product>,
        transaction: Transaction?,
        customAttributes: Map<String, String?>
    ): UALCommerceEvent = UALCommerceEvent(
        eventType = eventType,
        currency = transaction?.currency ?: cart?.currency,
        total = transaction?.totalAmount ?: cart?.totalAmount,
        tax = transaction?.tax ?: cart?.tax,
        shipping = transaction?.shipping ?: cart?.shipping,
        transactionId = transaction?.transactionId,
        products = products.map {
            // Arguments are positional, so their order has to match UALCommerceEvent.Product's
            // constructor: name, sku, price, quantity, category, variant, attributes.
            UALCommerceEvent.Product(it.name, it.sku, it.price, it.quantity, it.category, it.variant, it.attributes)
        },
        payload = customAttributes.filterValues { it != null }.mapValues { it.value.orEmpty() }
    )

    /**
     * Always reported as a Transaction, with no tax and an empty payload. Null items give an empty
     * product list.
     */
    fun fromICCPTransaction(order: OrderData): UALCommerceEvent = UALCommerceEvent(
        eventType = UALCommerceEvent.EventType.Transaction,
        currency = order.currencyCode,
        total = order.grandTotal,
        tax = null,
        shipping = order.shippingTotal,
        transactionId = order.orderID,
        products = order.items.orEmpty().map {
            // Each ticket type becomes a product, with its type ID as the sku. All products share
            // the order's major category and have no variant.
            UALCommerceEvent.Product(it.ticketTypeName, it.ticketTypeID, it.basePrice, it.quantity, order.majorCategoryName, null, emptyMap())
        },
        payload = emptyMap()
    )
}

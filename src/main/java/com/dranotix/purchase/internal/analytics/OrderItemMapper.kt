/*
 * Converts two kinds of purchase line data into OrderItem lists for analytics: catalog Product
 * entries, which carry variant and product class but no fees, and Item entries, which carry fee
 * and tax amounts but no variant or class. Each input element yields exactly one OrderItem, kept
 * in input order, so an empty list gives an empty list.
 */
package com.dranotix.purchase.internal.analytics

import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.internal.Item

class OrderItemMapper {
    fun createOrderItem(
        transaction: Transaction,
        products: List<Product>,
        orderAttributes: Map<String, String>
    ): List<OrderItem> {
        val orderItems = mutableListOf<OrderItem>()

        for (product in products) {
            // Fee and tax fields stay null on this path, and productClass comes from the attribute
            // key productInfo.productClass, so it is null when that key is absent.
            orderItems.add(
                OrderItem(
                    id = product.sku,
                    name = product.name,
                    unitMajorPrice = product.price,
                    conversionFee = null,
                    eventFee = null,
                    tax = null,
                    quantity = product.quantity,
                    variant = product.variant,
                    productClass = product.attributes["productInfo.productClass"]
                )
            )
        }
        return orderItems
    }

    fun createOrderItem(items: List<Item>?): List<OrderItem>? {
        // A null list maps to null rather than to an empty list, so callers can tell missing items
        // from no items.
        if (items == null) return null

        val orderItems = mutableListOf<OrderItem>()

        for (product in items) {
            orderItems.add(
                OrderItem(
                    id = product.ticketTypeID,
                    name = product.ticketTypeName,
                    unitMajorPrice = product.basePrice,
                    conversionFee = product.convenienceFee,
                    eventFee = product.facilityFee,
                    tax = product.tax,
                    quantity = product.quantity,
                    variant = null,
                    productClass = null
                )
            )
        }

        return orderItems
    }
}

/*
 * Builds the analytics Order from one of two sources: a Transaction with its products and a flat
 * map of string attributes, or an already structured OrderData. Both paths put the same identifier
 * in id and orderID and hand line items to a fresh OrderItemMapper. The attribute path reads each
 * optional field by its key, so an absent key yields null. The OrderData path copies fields by
 * position.
 */
package com.dranotix.purchase.internal.analytics

import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.internal.OrderData

class OrderMapper {
    fun createOrder(
        transaction: Transaction,
        products: List<Product>,
        orderAttributes: Map<String, String>
    ): Order {

        // This is the amount before tax and shipping: a totalAmount of 120 with tax 8 and shipping
        // 12 gives 100.
        val baseTotal = transaction.totalAmount - transaction.tax - transaction.shipping
        return Order(
            id = transaction.transactionId,
            isResale = orderAttributes["digitalData.transaction.attributes.isResale"] == "1",
            ticketQuantity = products.size,
            baseTotal = baseTotal,
            grandTotal = transaction.totalAmount,
            currencyCode = transaction.currency,
            majorCategoryName = orderAttributes["digitalData.page.category.primaryCategory"],
            minorCategoryName = orderAttributes["digitalData.page.category.subCategory1"],
            promoterIdentifier = orderAttributes["digitalData.page.pageInfo.promoterID"],
            orderID = transaction.transactionId,
            orderDateTime = orderAttributes["digitalData.transaction.attributes.orderDateTime"]?.parseDate(
                "MM/dd/yyyy hh:mm:ss a"
            ),
            eventID = orderAttributes["digitalData.page.attributes.eventID"],
            eventName = orderAttributes["digitalData.page.attributes.eventName"],
            artistID = orderAttributes["digitalData.page.attributes.artistID"],
            artistName = orderAttributes["digitalData.page.attributes.artistName"],
            venueID = orderAttributes["digitalData.page.attributes.venueID"],
            venueName = orderAttributes["digitalData.page.attributes.venueName"],
            edpType = orderAttributes["digitalData.page.pageInfo.edpType"],
            shippingTotal = transaction.shipping,
            orderProcessingFee = null,
            protectionPlanFee = transaction.tax,
            billingCountry = null,
            billingPostalCode = null,
            billingStateProvince = null,
            paymentMethod = orderAttributes["digitalData.transaction.total.paymentMethod"],
            shippingMethod = orderAttributes["digitalData.transaction.total.shippingMethod"],
            upsellTotal = orderAttributes["digitalData.transaction.total.upsellTotal"]?.toDoubleOrNull(),
            voucherDiscount = orderAttributes["digitalData.transaction.total.voucherDiscount"]?.toDoubleOrNull(),
            feesTotal = orderAttributes["digitalData.transaction.total.feesTotal"]?.toDoubleOrNull(),
            orderItem = OrderItemMapper().createOrderItem(
                transaction,
                products,
                orderAttributes
            )
        )
    }

    fun createOrder(
        orderData: OrderData
    ): Order {

      // Arguments are positional and must follow the Order constructor's parameter order; if
      // Order's parameters were reordered, values of the same type could land in the wrong fields
      // without a compile error. The null slots are protectionPlanFee, upsellTotal,
      // voucherDiscount and feesTotal, which this path leaves empty. orderItem is null whenever
      // orderData.items is null.
      return  Order(
            orderData.orderID,
            orderData.isResale,
            orderData.ticketQuantity,
            orderData.baseTotal,
            orderData.grandTotal,
            orderData.currencyCode,
            orderData.majorCategoryName,
            orderData.minorCategoryName,
            orderData.promoterIdentifier,
            orderData.orderID,
             orderData.orderDateTime?.parseDate( "MM/dd/yyyy HH:mm:ss a"),
            orderData.eventID,
            orderData.eventName,
            orderData.artistID,
            orderData.artistName,
            orderData.venueID,
            orderData.venueName,
            orderData.edpType,
            orderData.shippingTotal,
            orderData.orderProcessingFee,
            null,
            orderData.billingCountry,
            orderData.billingPostalCode,
            orderData.billingStateProvince,
            orderData.paymentMethod,
            orderData.shippingMethod,
            null,
            null,
            null,
            OrderItemMapper().createOrderItem(
                orderData.items
            )
        )
    }
}

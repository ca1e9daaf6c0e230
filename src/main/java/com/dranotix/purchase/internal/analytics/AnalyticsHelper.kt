/*
 * Turns a completed purchase into a Google Analytics hit and sends it. There are two parallel
 * paths: one starts from a Transaction with its Products and string attributes, the other from an
 * OrderData. In each path, buildQueryMap calls the matching buildProductList and
 * buildCustomDimensionMap, builds a GoogleAnalyticsQuery and flattens it to a string map with
 * queryMap(). logDataInGA then submits such a map. The getOrderForAnalytics and
 * getEventForAnalytics helpers only assemble mappers that convert purchase data into the analytics
 * Order and Event models.
 */
package com.dranotix.purchase.internal.analytics

import android.content.Context
import android.util.Log
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.internal.OrderData
import com.dranotix.purchase.internal.mapper.AttractionMapper
import com.dranotix.purchase.internal.mapper.DiscoveryClassificationItemMapper
import com.dranotix.purchase.internal.mapper.DiscoveryClassificationMapper
import com.dranotix.purchase.internal.mapper.DiscoveryDateRangeMapper
import com.dranotix.purchase.internal.mapper.DiscoveryImageMetadataMapper
import com.dranotix.purchase.internal.mapper.DiscoveryPriceRangeMapper
import com.dranotix.purchase.internal.mapper.DiscoveryPromoterMapper
import com.dranotix.purchase.internal.mapper.EventMapper
import com.dranotix.purchase.internal.mapper.VenueMapper
import com.dranotix.purchase.internal.utils.TicketmasterUtils
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.NetworkCallback
import com.dranotix.voltron.NetworkFailure
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import com.dranotix.voltron.datamodel.query.GoogleAnalyticsQuery

/**
 * A new OrderMapper is created on every call, so calls share no mapper state.
 */
internal fun getOrderForAnalytics(transaction: Transaction, products: List<Product>, orderAttributes: Map<String, String>) =
    OrderMapper().createOrder(transaction, products, orderAttributes)

internal fun getOrderForAnalytics(orderData: OrderData) =
    OrderMapper().createOrder(orderData)

/**
 * The mapper graph is wired by hand. One image metadata mapper instance is shared by the
 * attraction, venue and event mappers, and one classification mapper by the attraction and event
 * mappers.
 */
internal fun getEventForAnalytics(event: DiscoveryEventDetailsData): Event {
    val imageMetadataMapper = DiscoveryImageMetadataMapper()
    val classificationMapper = DiscoveryClassificationMapper(DiscoveryClassificationItemMapper())
    return EventMapper(
        AttractionMapper(
            classificationMapper,
            imageMetadataMapper
        ),
        VenueMapper(
            imageMetadataMapper
        ),
        imageMetadataMapper,
        classificationMapper,
        DiscoveryDateRangeMapper(),
        DiscoveryPriceRangeMapper(),
        DiscoveryPromoterMapper()
    ).mapFromDiscoveryEventDetailsData(event)
}


/**
 * Returns one analytics product per input Product, and an empty list for empty input. The ticket
 * type falls back to an empty string when attributes is null or lacks the key. Every product gets
 * the same fees value, the transaction's tax plus shipping.
 */
fun buildProductList(
    transaction: Transaction,
    ualProducts: List<Product>
): List<GoogleAnalyticsQuery.Product> {
    val productDataList: MutableList<GoogleAnalyticsQuery.Product> = ArrayList()
    ualProducts.forEach {
        val productDataBuilder = GoogleAnalyticsQuery.Product.builder()
            .setProductName(it.name)
            .setProductID(it.sku)
            .setQuantity(it.quantity)
            .setTicketType(
                it.attributes?.get("productInfo.productDescription") ?: ""
            )
            .setFees(transaction.tax + transaction.shipping)
            .setUnitPrice(it.price)
            .setMajorCategory(it.category)
        productDataList.add(productDataBuilder.build())
    }
    return productDataList
}

/**
 * Quantity, ticket type and price come from each line item, but name, ID and category come from
 * the order, so all entries share them. Null items yields an empty list.
 */
fun buildProductList(
    order: OrderData
): List<GoogleAnalyticsQuery.Product> {
    val productDataList: MutableList<GoogleAnalyticsQuery.Product> = ArrayList()
    order.items?.forEach {
        var productDataBuilder = GoogleAnalyticsQuery.Product.builder()
            .setProductName(order.eventName)
            .setProductID(order.eventID)
            .setQuantity(it.quantity)
            .setTicketType(it.ticketTypeName)
            .setUnitPrice(it.basePrice)
            .setMajorCategory(order.majorCategoryName)

        // A missing fee counts as 0.0. For example, a facility fee of 2.5 with a null convenience
        // fee gives fees of 2.5.
        productDataBuilder = productDataBuilder.setFees((it.facilityFee ?: 0.0) + (it.convenienceFee ?: 0.0))
        productDataList.add(productDataBuilder.build())
    }
    return productDataList
}

/**
 * Keys are custom dimension indices, and only the first venue, attraction and classification are
 * read.
 */
fun buildCustomDimensionMap(
    event: DiscoveryEventDetailsData,
    transaction: Transaction,
    products: List<Product>,
    customAttributes: Map<String, String>
): Map<Int, String?> {
    val firstDate = event.dates()?.eventStartData()?.dateTime()
    // products must not be empty, since indexing the first element of an empty list throws.
    val firstProduct: Product = products[0]
    // The safe call only covers a null list; get(0) on a non-null empty list still throws.
    val venue = event.venueDataList()?.get(0)
    val attraction = event.attractionDataList()?.get(0)
    val classification = event.classification()?.get(0)
    val orderDate = customAttributes.get("digitalData.transaction.attributes.orderDateTime")

    // The start date keeps only the text before the first 'T', so "YYYY-MM-DDThh:mm" becomes
    // "YYYY-MM-DD". The order date is cut at its first space. If the separator is absent, indexOf
    // gives -1 and substring throws.
    val customDimensionList = mapOf<Int, String?>(
        1 to event.id(),
        2 to venue?.name(),
        4 to firstDate?.substring(0, firstDate.indexOf('T', 0)),
        6 to attraction?.name(),
        7 to attraction?.id(),
        12 to (venue?.countryCode() ?: ""),
        13 to firstProduct.category,
        14 to classification?.genre()?.name(),
        15 to (firstProduct.variant ?: ""),
        17 to orderDate?.substring(0, orderDate.indexOf(' ')),
        19 to venue?.legacyId(),
        22 to (firstProduct.attributes.get("productInfo.productDescription") ?: ""),
        23 to event.name(),
        42 to transaction.transactionId
    )

    return customDimensionList;
}

/**
 * Most values come from OrderData; the event supplies only the start date and the venue country
 * code.
 */
fun buildCustomDimensionMap(
    event: DiscoveryEventDetailsData,
    order: OrderData,
    transactionID: String
): Map<Int, String?> {
    val firstDate = event.dates()?.eventStartData()?.dateTime()
    val venue = event.venueDataList()?.get(0)

    // Dimension 15 is "Resale" only when isResale is exactly true; both null and false give
    // "Primary". The order date is cut at 'T' here, not at a space.
    val customDimensionList = mapOf<Int, String?>(
        1 to order.eventID,
        2 to order.venueName,
        4 to firstDate?.substring(0, firstDate.indexOf('T', 0)),
        6 to order.artistName,
        7 to order.artistID,
        12 to (venue?.countryCode() ?: ""),
        13 to order.majorCategoryName,
        14 to order.minorCategoryName,
        15 to (if (order.isResale == true) "Resale" else "Primary"),
        17 to order.orderDateTime?.substring(0, order.orderDateTime.indexOf('T')),
        19 to order.venueID,
        22 to order.items?.get(0)?.ticketTypeName,
        23 to order.eventName,
        42 to transactionID
    )

    return customDimensionList;
}

fun buildQueryMap(
    event: DiscoveryEventDetailsData,
    transaction: Transaction,
    products: List<Product>,
    customAttributes: Map<String, String>
): MutableMap<String, String> {
    // Screen name and product action are fixed. The test flag follows event.test(), and the same
    // transaction ID fills both the query ID and dimension 42.
    val queryMap = GoogleAnalyticsQuery.builder()
        .setScreenName("Purchase")
        .setAppVersion("project.VERSION_NAME.toString()")
        .setIsSettingCampaignValues(true)
        .setProductAction("purchase")
        .setIsTestEvent(event.test())
        .setCurrencyCode(transaction.currency)
        .setTransactionRevenue(transaction.totalAmount)
        .setBaseProductTax(transaction.tax)
        .setBaseProductShippingFee(transaction.shipping)
        .setProducts(buildProductList(transaction, products))
        .setCustomDimensionsMap(buildCustomDimensionMap(event, transaction, products, customAttributes))
        .setTransactionID(transaction.transactionId)
        .build()
        .queryMap()
    return queryMap


}

fun buildQueryMap(
    event: DiscoveryEventDetailsData,
    order: OrderData
): MutableMap<String, String> {
    // The date part "YYYY-MM-DD" splits into [YYYY, MM, DD]. The result is null when orderDateTime
    // is null.
    val parsedOrderDate = order.orderDateTime?.substring(0, order.orderDateTime.indexOf('T'))?.split("-")
    // Resale orders get a prefixed id; other orders append the order date as month, day, year
    val orderTransactionId = if(order.isResale == true) "cop-order-${order.orderID}" else "${order.orderID}${parsedOrderDate?.get(1)}${parsedOrderDate?.get(2)}${parsedOrderDate?.get(0)}"
    // orderTransactionId goes both to setTransactionID and to dimension 42, so the two always
    // match. For example, orderID 123 with date part "YYYY-MM-DD" gives "123MMDDYYYY".
    val queryMap = GoogleAnalyticsQuery.builder()
            .setScreenName("Purchase")
            .setAppVersion("project.VERSION_NAME.toString()")
            .setIsSettingCampaignValues(true)
            .setProductAction("purchase")
            .setIsTestEvent(event.test())
            .setCurrencyCode(order.currencyCode)
            .setTransactionRevenue(order.grandTotal)
            .setBaseProductTax(order.taxTotal)
            .setBaseProductShippingFee(order.shippingTotal)
            .setProducts(buildProductList(order))
            .setCustomDimensionsMap(buildCustomDimensionMap(event, order, orderTransactionId))
            .setTransactionID(orderTransactionId)
            .build()
            .queryMap()

        return queryMap

    }

    /**
     * Nothing is sent when checkIfTmApp returns true or no network is available. In both cases the
     * data is dropped, not queued.
     */
    internal fun logDataInGA(context: Context, queryData: MutableMap<String, String>) {
        if (TicketmasterUtils.checkIfTmApp(context)) {
            return
        }
        if (Voltron.isNetworkAvailible()) {
            // Both callbacks only write debug logs under the tag GA_CALLBACK. The caller gets no
            // result, and a failure's message is logged only when present.
            GoogleAnalytics.getInstance().trackData(queryData).execute(object : NetworkCallback<Any> {
                override fun onFail(failure: NetworkFailure?) {
                    Log.d("GA_CALLBACK", "failure callback from GA")
                    failure?.message?.let { Log.d("GA_CALLBACK", it) }
                }

                override fun onSuccess(result: Any) {
                    Log.d("GA_CALLBACK", "Success callback from GA")
                }
            })
        }
    }

/*
 * Sends one analytics hit per call. trackData first turns a GoogleAnalyticsConfiguration into a
 * GoogleAnalyticsQuery, adding only fields that are present. It then flattens the query into a map
 * and adds the app identifiers. Finally it posts the map through the shared
 * GoogleAnalyticsNetworkService on a background coroutine and reports the result through onSuccess
 * or onFail.
 */
package com.dranotix.analytics.google

import com.dranotix.voltron.datamodel.query.GoogleAnalyticsQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class GoogleAnalyticsTracker {

    private val googleAnalyticsNetworkService = GoogleAnalyticsNetworkService.getInstance()

    private val coroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    fun trackData(
        configuration: GoogleAnalyticsConfiguration,
        onSuccess: (Map<String, String>) -> Unit,
        onFail: () -> Unit
    ) {

        val query = GoogleAnalyticsQuery.builder().apply {
            // This is only a default app version. It is replaced further down when
            // clientAppVersion is non-blank.
            setAppVersion("1.0.2")
            // Null or blank strings are skipped, so the builder keeps its own values for those
            // fields.
            if (!configuration.artistName.isNullOrBlank()) setArtistName(configuration.artistName)
            if (!configuration.venueName.isNullOrBlank()) setVenueName(configuration.venueName)
            if (!configuration.productAction.isNullOrBlank()) setProductAction(configuration.productAction)
            if (!configuration.venueId.isNullOrBlank()) setVenueIdentifier(configuration.venueId)
            if (!configuration.artistId.isNullOrBlank()) setArtistIdentifier(configuration.artistId)
            if (!configuration.eventId.isNullOrBlank()) setEventID(configuration.eventId)
            if (!configuration.eventDate.isNullOrBlank()) setStartDate(configuration.eventDate)
            if (configuration.screenName != null) setScreenName(configuration.screenName.value)
            if (!configuration.clientAppVersion.isNullOrBlank()) setAppVersion(configuration.clientAppVersion)
            if (!configuration.transactionId.isNullOrBlank()) setTransactionID(configuration.transactionId)
            if (configuration.transactionRevenue != null) setTransactionRevenue(configuration.transactionRevenue)
            // The single product is wrapped in a one-element list. The currency code comes from
            // that product, so it is set only when a product exists.
            configuration.product?.apply {
                val product = GoogleAnalyticsQuery.Product.builder()
                    .setProductName(productName)
                    .setProductID(productId)
                    .setQuantity(productQuantity)
                    .setFees(productFeeTotal)
                    .setTicketType(ticketType)
                    .setUnitPrice(productBasePrice)
                    .setMajorCategory(majorCategory)
                    .build()
                setCurrencyCode(productCurrency)
                setProducts(listOf(product))
            }
        }.build()

        // The app identifiers go into the built map rather than the query. They are written last,
        // so they replace any entries with the same keys.
        val queryMap = query.queryMap().apply {
            put("aiid", configuration.clientAppID)
            put("aid", configuration.sdkAppID)
            put("an", configuration.clientAppName)
        }

        // Each call launches independently on the IO dispatcher, and the SupervisorJob keeps one
        // failed hit from cancelling others. The callbacks therefore run off the main thread.
        coroutineScope.launch {
            val response = googleAnalyticsNetworkService.trackData(queryMap)

            // A null response, which happens when no client exists, is treated as a failure.
            if (response != null && response.hasSucceeded()) {
                onSuccess(queryMap)
            } else {
                onFail()
            }
        }
    }
}

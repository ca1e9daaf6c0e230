package com.dranotix.mobile.discovery.analytics

/**
 * The analytics calls a web page makes to the app.
 */
interface IUnifiedAnalyticsJsInterface {
    fun appviewLogPageView(json: String)

    fun appviewTransactionEvent(json: String)

    fun appviewAddToCartEvent(json: String)

    fun appviewLogAction(json: String)
}

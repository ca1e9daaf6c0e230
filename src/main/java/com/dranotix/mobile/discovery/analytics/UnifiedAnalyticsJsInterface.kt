/*
 * Bridges a WebView page to native analytics: JavaScript calls one of four methods with a JSON
 * string, which is flattened into dot-path keys, cleaned by UalUtils and forwarded to the
 * listener. Transaction and add-to-cart payloads are parsed twice, once by Gson into typed events
 * that decide whether anything is sent, and once by the flattener for the attribute map.
 */
package com.dranotix.mobile.discovery.analytics

import android.webkit.JavascriptInterface
import androidx.annotation.VisibleForTesting
import com.dranotix.mobile.discovery.data.cart.AddToCartEvent
import com.dranotix.mobile.discovery.data.transaction.TransactionEvent
import com.google.gson.Gson
import com.github.wnameless.json.flattener.JsonFlattener

open class UnifiedAnalyticsJsInterface(listener: UnifiedAnalyticsListener) : IUnifiedAnalyticsJsInterface {

    /**
     * Nullable so setListener can clear it; while it is null, every event is silently dropped.
     */
    private var listener: UnifiedAnalyticsListener? = listener

   @JavascriptInterface
    override fun appviewLogPageView(json: String) {
        val flattenedMap = JsonFlattener.flattenAsMap(json)
        listener?.didViewPage(UalUtils.cleanMap(flattenedMap))
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(json: String) {
        val transactionEvent = Gson().fromJson(json, TransactionEvent::class.java)
        val transaction = UalUtils.getTransaction(transactionEvent)
        // An invalid transaction produces no callback at all, and the flattening step is skipped.
        if (transaction != null) {
            val flattenedMap = JsonFlattener.flattenAsMap(json)
            val products = UalUtils.cleanProductsList(transactionEvent.transaction?.products, flattenedMap)
            listener?.didTransaction(transaction, products, UalUtils.cleanTransaction(flattenedMap))
        }
    }

    @JavascriptInterface
    override fun appviewAddToCartEvent(json: String) {
        val addToCartEvent = Gson().fromJson(json, AddToCartEvent::class.java)
        val cart = UalUtils.getCart(addToCartEvent)
        if (cart != null) {
            val flattenedMap = JsonFlattener.flattenAsMap(json)
            // Products come from cart.products and are matched against the flattened map by
            // product ID.
            val products = UalUtils.cleanProductsList(addToCartEvent.cart?.products, flattenedMap)
            listener?.didAddToCart(cart, products, UalUtils.cleanAddToCart(flattenedMap))
        }
    }

    @JavascriptInterface
    override fun appviewLogAction(json: String) {
        val flattenedMap = JsonFlattener.flattenAsMap(json)
        listener?.didPerformActionWith(UalUtils.cleanAction(flattenedMap))
    }

    @VisibleForTesting
    fun setListener(listener: UnifiedAnalyticsListener?) {
        this.listener = listener
    }
}

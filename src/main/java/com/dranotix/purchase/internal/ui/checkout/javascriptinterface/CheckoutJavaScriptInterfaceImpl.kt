/*
 * Routes calls from the checkout web page to the host. Most entry points log with Timber and
 * invoke the matching callback property, which does nothing while that property is null. Cart and
 * transaction events arrive as JSON instead; they are parsed with Gson, enriched with a flattened
 * key map of the same JSON, and handed to the listener as discovery models. Android runs these
 * methods on a WebView bridge thread rather than the main thread, so each callback runs on that
 * thread.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import android.webkit.JavascriptInterface
import com.dranotix.foundation.UalUtils
import com.dranotix.foundation.entity.cart.AddToCartEvent
import com.dranotix.foundation.entity.transaction.TransactionEvent
import com.dranotix.purchase.toDiscoveryCart
import com.dranotix.purchase.toDiscoveryProductList
import com.dranotix.purchase.toDiscoveryTransaction
import com.google.gson.Gson
import timber.log.Timber
import com.github.wnameless.json.flattener.JsonFlattener

internal class CheckoutJavaScriptInterfaceImpl(
    checkoutWebListener: CheckoutWebListener
) : CheckoutJavaScriptInterface(checkoutWebListener) {

    override val checkoutWebListener: CheckoutWebListener =
        checkoutWebListener

    /**
     * Every callback starts null, so the host must assign it before the page calls in; until then
     * the call is dropped silently.
     */
    override var onStartAnimation: (() -> Unit)? = null
    override var onStopAnimation: (() -> Unit)? = null
    override var onViewUpsell: (() -> Unit)? = null
    override var onViewBilling: (() -> Unit)? = null
    override var onViewShipping: (() -> Unit)? = null
    override var onShowError: ((String) -> Unit)? = null
    override var onCartTimerUpdated: ((String) -> Unit)? = null
    override var onOrderCompleted: ((String) -> Unit)? = null
    override var onAppviewGoToMyEvents: ((String) -> Unit)? = null

    @JavascriptInterface
    override fun viewUpsells() {
        onViewUpsell?.invoke()
    }

    @JavascriptInterface
    override fun viewBilling() {
        onViewShipping?.invoke()
    }

    @JavascriptInterface
    override fun viewShipping() {
        onViewBilling?.invoke()
    }

    @JavascriptInterface
    override fun presentError(error: String) {
        Timber.d("CheckoutJavaScriptInterfaceImpl.presentError")
        onShowError?.invoke(error)
    }

    @JavascriptInterface
    override fun didCompleteOrder(json: String) {
        Timber.d("CheckoutJavaScriptInterfaceImpl.didCompleteOrder")
        onOrderCompleted?.invoke(json)
    }

    @JavascriptInterface
    override fun cartExpirationTimerDidUpdate(timeRemaining: String) {
        Timber.d("CheckoutJavaScriptInterfaceImpl.cartExpirationTimerDidUpdate -> $timeRemaining")
        onCartTimerUpdated?.invoke(timeRemaining)
    }

    @JavascriptInterface
    override fun appviewGoToMyEvents(json: String) {
        Timber.d("XXX-CheckoutJavaScriptInterfaceImpl appviewGoToMyEvents json: $json")
        onAppviewGoToMyEvents?.invoke(json)
    }

    @JavascriptInterface
    override fun startAnimating() {
        Timber.d("CheckoutJavaScriptInterfaceImpl.startAnimating")
        onStartAnimation?.invoke()
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Timber.d("CheckoutJavaScriptInterfaceImpl.stopAnimating")
    }

    @JavascriptInterface
    override fun onTicketPurchaseCompleted(purchaseDetails: String) {
        Timber.d("CheckoutJavaScriptInterfaceImpl.onTicketPurchaseCompleted")
        // Skips the callback properties and forwards the raw purchase details string straight to
        // the listener.
        checkoutWebListener.didICCPTransaction(purchaseDetails)
    }

    @JavascriptInterface
    override fun appviewAddToCartEvent(json: String) {
        // Gson throws on malformed JSON, and this method does not catch the exception.
        val event = Gson().fromJson(json, AddToCartEvent::class.java)
        // When no cart can be taken from the event, nothing is forwarded to the listener.
        val cart = UalUtils.getCart(event)

        cart?.let {
            // Flattens the whole event JSON into path keys, such as "cart.products[0].name", so
            // nested values can be read without model fields for them.
            val addToCartProductMaps: Map<String, Any> = JsonFlattener.flattenAsMap(json)
            // The product list is cleaned using both the parsed products and the flattened map of
            // the raw JSON.
            val products = UalUtils.cleanProductsList(
                event.cart?.products,
                addToCartProductMaps
            )
            checkoutWebListener.didAddToCart(
                cart.toDiscoveryCart(),
                products.toDiscoveryProductList(),
                UalUtils.cleanAddToCart(addToCartProductMaps)
            )
        }
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(json: String) {
        val transactionEvent = Gson().fromJson(json, TransactionEvent::class.java)
        // Follows the same flow as the cart event: parse, skip when there is no transaction,
        // flatten and clean, then report through didTransaction.
        val transaction = UalUtils.getTransaction(transactionEvent)

        transaction?.let {
            val addToCartProductMaps: Map<String, Any> = JsonFlattener.flattenAsMap(json)
            val products = UalUtils.cleanProductsList(
                transactionEvent.transaction?.products,
                addToCartProductMaps
            )
            checkoutWebListener.didTransaction(
                transaction.toDiscoveryTransaction(),
                products.toDiscoveryProductList(),
                UalUtils.cleanTransaction(addToCartProductMaps)
            )
        }
    }
}

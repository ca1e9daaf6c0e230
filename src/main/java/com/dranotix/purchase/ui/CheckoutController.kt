/*
 * Runs a checkout page inside a WebView and turns what the page reports into UI, timer and
 * analytics actions. Construction sets up the WebView, installs a script bridge and a client whose
 * page events come back here, then sets auth cookies and asks the listener to load checkout. Page
 * start and finish hide and show the WebView. The page drives one shared `cartTimer` through the
 * bridge, and a finished order clears that timer before completion UI, callback and logging. Each
 * new timer cancels the previous one, so at most one counts down.
 */
package com.dranotix.purchase.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.CountDownTimer
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.unified.UnifiedJsInterface
import com.dranotix.mobile.discovery.unified.UnifiedWebListener
import com.dranotix.purchase.internal.OrderData
import com.dranotix.purchase.internal.analytics.buildQueryMap
import com.dranotix.purchase.internal.analytics.logDataInGA
import com.dranotix.purchase.internal.utils.fireOnCheckoutCompleteCallback
import com.dranotix.purchase.internal.utils.fireOnCheckoutDismissCallback
import com.dranotix.purchase.listeners.UserNavigationListener
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import com.google.gson.GsonBuilder

/**
 * Open so it can be subclassed; it implements the client's listener so that
 * `CheckoutWebViewClient` page events come back to this object.
 */
open class CheckoutController(
    val webView: WebView,
    val oAuthToken: String?,
    val listener: Listener,
    val event: DiscoveryEventDetailsData
) : CheckoutWebViewClient.Listener {

    /**
     * UI operations the controller asks the host for; because it extends `UnifiedWebListener`, the
     * same object is also passed to the `JSInterface` base class.
     */
    interface Listener : UnifiedWebListener {
        fun updateUIToShowPurchaseCompletion()
        fun updateTimerText(text: String)
        fun showWebView()
        fun hideWebView()
        fun showErrorDialog()
        fun openInChromeWebView(url: Uri)
        fun loadCheckout()
        fun showExpiredTimerDialog()
    }

    /**
     * The running countdown, or null when none; `startTimer` replaces it, and `clearCartTimer`
     * drops it when an order completes.
     */
    internal var cartTimer: CountDownTimer? = null

    /**
     * Settings and bridge are set before the client, and cookies come last, so they are flushed
     * before `loadCheckout` is requested.
     */
    init {
        with (webView.settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
            setAppCacheEnabled(true)
        }

        // Page scripts reach `JSInterface` methods through the global name "android".
        webView.addJavascriptInterface(JSInterface(), "android")
        // An HTTPS checkout page may not load any HTTP subresources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webViewClient = CheckoutWebViewClient(this)

        setOAuthCookie()
    }

    private fun sendAnalyticCallback(order: OrderData) =
        fireOnCheckoutCompleteCallback(event, order)

    /**
     * Cancelling and then nulling means a later `startTimer` or completion finds no stale timer.
     */
    internal fun clearCartTimer() {
        cartTimer?.cancel()
        cartTimer = null
    }

    internal fun logDataInGA(order: OrderData) {
        logDataInGA(webView.context, buildQueryMap(event, order))
    }

    /**
     * The timer is cleared first so expiry can't fire after a purchase; parsing comes after the UI
     * update, so a parse exception skips only the callback and logging.
     */
    internal fun onOrderComplete(orderJson: String) {
        clearCartTimer()
        listener.updateUIToShowPurchaseCompletion()
        val order = parseOrder(orderJson)
        sendAnalyticCallback(order)
        logDataInGA(order)
    }

    /**
     * Same sequence as `onOrderComplete`, but with an already-built transaction and no JSON
     * parsing.
     */
    internal fun onTransactionComplete(transaction: Transaction,
                                       products: List<Product>,
                                       orderAttributes: Map<String, String>) {
        clearCartTimer()
        listener.updateUIToShowPurchaseCompletion()
        sendAnalyticCallback(transaction, products, orderAttributes)
        logDataInGA(transaction, products, orderAttributes)
    }

    /**
     * A new Gson instance each call maps JSON keys onto `OrderData` fields.
     */
    internal fun parseOrder(orderJson: String): OrderData =
        GsonBuilder().create().fromJson(orderJson, OrderData::class.java)

    /**
     * Cookies are set only when a token exists, but `flush` and the reload happen either way, so a
     * null token still loads checkout.
     */
    internal fun setOAuthCookie() {
        CookieManager.getInstance().apply {
            if (oAuthToken != null) {
                setCookie(".site-one.example", "SOTC=" + oAuthToken)
                setCookie(".site-two.example", "SOTC=" + oAuthToken)
                setCookie(".site-three.example", "SOTC=" + oAuthToken)
            }
            flush()
        }

        listener.hideWebView()
        listener.loadCheckout()
    }

    /**
     * Zero or negative seconds are ignored and leave any current timer running; 90 gives 90000 ms
     * with a tick every 1000 ms.
     */
    internal fun startTimer(seconds: Int) {
        if (seconds > 0) {
            cartTimer?.cancel()
            cartTimer = object : CountDownTimer(seconds * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Remaining time shown as m:ss
                    val minutes = millisUntilFinished / (60 * 1000)
                    // 75000 ms left gives minutes 1 and seconds "15", so "1:15"; 5000 ms gives
                    // "0:05".
                    val seconds = String.format("%02d", ((millisUntilFinished % (60 * 1000)) / 1000))
                    val timeText = "$minutes:$seconds"
                    listener.updateTimerText(timeText)
                }

                // "0:00" is set explicitly because the last tick can report a value above zero.
                override fun onFinish() {
                    listener.updateTimerText("0:00")
                    fireOnCheckoutDismissCallback(
                        event,
                        UserNavigationListener.CheckoutDismissalReason.CART_EXPIRED)
                    listener.showExpiredTimerDialog()
                }
            }.also {
                it.start()
            }
        }
    }

    private fun sendAnalyticCallback(transaction: Transaction,
                                     products: List<Product>,
                                     orderAttributes: Map<String, String>) {
        fireOnCheckoutCompleteCallback(event, transaction, products, orderAttributes)
    }

    internal fun logDataInGA(transaction: Transaction,
                             products: List<Product>,
                             customAttributes: Map<String, String>) {
        logDataInGA(webView.context, buildQueryMap(event, transaction, products, customAttributes))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        stopAnimating()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        startAnimating()
    }

    override fun openInChromeWebView(uri: Uri) {
        listener.openInChromeWebView(uri)
    }

    /**
     * "Animating" means the WebView is hidden while a page loads and shown again when it finishes.
     */
    internal fun startAnimating() = listener.hideWebView()
    internal fun stopAnimating() = listener.showWebView()

    /**
     * Inner, so bridge calls reach the controller's timer, listener and order handling.
     */
    inner class JSInterface : UnifiedJsInterface(listener) {

        @JavascriptInterface
        fun stopAnimating() {
            this@CheckoutController.stopAnimating()
        }

        @JavascriptInterface
        fun startAnimating() {
            this@CheckoutController.startAnimating()
        }

        @JavascriptInterface
        fun cartExpirationTimerDidUpdate(timeRemaining: String) {
            // `toInt` throws `NumberFormatException` for text such as "90.5" or "", so no timer is
            // started.
            val seconds = timeRemaining.toInt()
            startTimer(seconds)
        }

        @JavascriptInterface
        fun presentError(error: String) {
            listener.showErrorDialog()
        }

        @JavascriptInterface
        fun didCompleteOrder(json: String) = onOrderComplete(json)
    }
}

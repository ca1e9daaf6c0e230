/*
 * Defines the bridge a WebView page calls into during checkout. Each @JavascriptInterface method
 * is an entry point the page can call, and the nullable function properties let the host decide
 * what each call does. The listener is handed to UnifiedJsInterface and is also kept here for
 * subclasses.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import android.webkit.JavascriptInterface
import com.dranotix.mobile.discovery.unified.UnifiedJsInterface

internal abstract class CheckoutJavaScriptInterface(checkoutWebListener: CheckoutWebListener) :
    UnifiedJsInterface(checkoutWebListener) {

    /**
     * Open so a subclass can override it; by default it is the same listener object passed to the
     * superclass.
     */
    open val checkoutWebListener: CheckoutWebListener = checkoutWebListener

    abstract var onStartAnimation: (() -> Unit)?
    abstract var onStopAnimation: (() -> Unit)?
    abstract var onViewUpsell: (() -> Unit)?
    abstract var onViewBilling: (() -> Unit)?
    abstract var onViewShipping: (() -> Unit)?

    abstract var onShowError: ((String) -> Unit)?
    abstract var onCartTimerUpdated: ((String) -> Unit)?
    abstract var onOrderCompleted: ((String) -> Unit)?
    abstract var onAppviewGoToMyEvents: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun viewUpsells()

    @JavascriptInterface
    abstract fun viewBilling()

    @JavascriptInterface
    abstract fun viewShipping()

    @JavascriptInterface
    abstract fun presentError(error: String)

    @JavascriptInterface
    abstract fun didCompleteOrder(json: String)

    @JavascriptInterface
    abstract fun cartExpirationTimerDidUpdate(timeRemaining: String)

    @JavascriptInterface
    abstract fun appviewGoToMyEvents(json: String)

    @JavascriptInterface
    abstract fun startAnimating()

    @JavascriptInterface
    abstract fun stopAnimating()

    /**
     * Unlike the other entry points, this one has no matching callback property declared here.
     */
    @JavascriptInterface
    abstract fun onTicketPurchaseCompleted(purchaseDetails: String)
}

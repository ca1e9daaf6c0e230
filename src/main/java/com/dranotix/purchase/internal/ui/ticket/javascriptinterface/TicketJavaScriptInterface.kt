/*
 * Declares the JavaScript-to-Android bridge contract for the ticket web view. Each
 * @JavascriptInterface method is an entry point the page's script can call, and each nullable
 * function property is the hook a concrete subclass fires from it. The listener passed in goes
 * straight to UnifiedJsInterface, and a subclass supplies both the property storage and the method
 * bodies.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import android.webkit.JavascriptInterface
import com.dranotix.mobile.discovery.unified.UnifiedJsInterface
import logging.Logger

/**
 * The listener is kept as an open property and also passed to the superclass constructor, so both
 * levels hold the same instance unless a subclass overrides the property.
 */
internal abstract class TicketJavaScriptInterface(
    open val ticketWebViewListener: TicketWebViewListener
) : UnifiedJsInterface(ticketWebViewListener) {

    abstract var onStopAnimation: (() -> Unit)?
    abstract var onStartAnimation: (() -> Unit)?

    abstract var onLoginStatusRequestedCallback: (() -> Unit)?
    abstract var enableCalendar: (() -> Unit)?

    abstract var onInitMFACallback: ((String) -> Unit)?

    abstract var onSignOut: (() -> Unit)?

    abstract var appSpaLoaded: ((String) -> Unit)?

    abstract var onError: ((String?) -> Unit)?

    abstract var onViewList: (() -> Unit)?

    abstract var onViewMap: (() -> Unit)?

    abstract var onViewOfferCard: (() -> Unit)?

    /******************************
     * JS To Android
     */
    abstract var onUpdateLoginCallback: (() -> Unit)?

    abstract var onShowSignInCallback: (() -> Unit)?

    abstract var onShowSignInWithJsonCallback: ((String) -> Unit)?

    abstract var didViewQueueIt: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun appviewEnableCalendar()

    /**
     * This adds a log line and then defers to the UnifiedJsInterface behaviour. The annotation is
     * repeated because method annotations are not inherited, and the WebView exposes only methods
     * that carry it.
     */
    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        Logger.d("TicketJavaScriptInterface: appviewGetLoginStatus called")
        super.appviewGetLoginStatus()
    }

    /**
     * This is declared abstract even though the superclass already has it, so every concrete
     * subclass must supply its own body instead of inheriting one.
     */
    @JavascriptInterface
    abstract override fun appviewInitMFA(json: String)

    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        Logger.d("TicketJavaScriptInterface: appviewShowSignIn() called")
        super.appviewShowSignIn(json)
    }

    @JavascriptInterface
    abstract fun appviewSignOut()

    @JavascriptInterface
    abstract fun appviewSpaLoad(jsonString: String)

    @JavascriptInterface
    abstract fun didPresentError(errorString: String?)

    @JavascriptInterface
    abstract fun didViewList()

    @JavascriptInterface
    abstract fun didViewMap()

    @JavascriptInterface
    abstract fun didViewOfferCard()

    @JavascriptInterface
    abstract fun onLoginStatusRequested()

    @JavascriptInterface
    abstract fun onShowSignIn()

    @JavascriptInterface
    abstract fun onShowSignIn(json: String)

    @JavascriptInterface
    abstract fun onUpdateLogin()

    @JavascriptInterface
    abstract fun startAnimating()

    @JavascriptInterface
    abstract fun stopAnimating()

    @JavascriptInterface
    abstract fun viewQueueIt(json: String)
}

/*
 * Concrete bridge that turns each script call into a log line followed by a call to the matching
 * function property. Every property starts null and must be assigned by the owner of the web view
 * before the page calls in for the call to have any effect. A call that arrives while its property
 * is still null is logged and otherwise dropped. The constructor listener is only forwarded to the
 * superclass and is not read here.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import android.webkit.JavascriptInterface
import logging.Logger

internal class TicketJavaScriptInterfaceImpl(
    ticketWebViewListener: TicketWebViewListener
) : TicketJavaScriptInterface(ticketWebViewListener) {

    /**
     * These are plain mutable slots with no synchronization. The WebView calls bridge methods on
     * its own background thread, so a callback assigned on the main thread is read and run on that
     * other thread.
     */
    override var appSpaLoaded: ((String) -> Unit)? = null
    override var didViewQueueIt: ((String) -> Unit)? = null
    override var enableCalendar: (() -> Unit)? = null
    override var onError: ((String?) -> Unit)? = null
    override var onInitMFACallback: ((String) -> Unit)? = null
    override var onLoginStatusRequestedCallback: (() -> Unit)? = null
    override var onShowSignInCallback: (() -> Unit)? = null
    override var onShowSignInWithJsonCallback: ((String) -> Unit)? = null
    override var onSignOut: (() -> Unit)? = null
    override var onStartAnimation: (() -> Unit)? = null
    override var onStopAnimation: (() -> Unit)? = null
    override var onUpdateLoginCallback: (() -> Unit)? = null
    override var onViewList: (() -> Unit)? = null
    override var onViewMap: (() -> Unit)? = null
    override var onViewOfferCard: (() -> Unit)? = null

    /**
     * The two onShowSignIn overloads feed separate properties, so a caller who wires only
     * onShowSignInCallback will not see calls that carry a JSON argument.
     */
    @JavascriptInterface
    override fun onShowSignIn() {
        Logger.d("TicketJavaScriptInterface: onShowSignIn called")
        onShowSignInCallback?.invoke()
    }

    @JavascriptInterface
    override fun onShowSignIn(json: String) {
        Logger.d("TicketJavaScriptInterface: onShowSignIn(json) called")
        onShowSignInWithJsonCallback?.invoke(json)
    }

    @JavascriptInterface
    override fun appviewEnableCalendar() {
        Logger.d("TicketJavaScriptInterface: appviewEnableCalendar called")
        enableCalendar?.invoke()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String) {
        Logger.d("TicketJavaScriptInterface: appviewInitMFA called")
        onInitMFACallback?.invoke(json)
    }

    @JavascriptInterface
    override fun appviewSignOut() {
        Logger.d("TicketJavaScriptInterface: appviewSignOut called")
        onSignOut?.invoke()
    }

    /**
     * Unlike the other methods, this log line includes the full payload string.
     */
    @JavascriptInterface
    override fun appviewSpaLoad(jsonString: String) {
        Logger.d("TicketJavaScriptInterface: appviewSpaLoad called $jsonString")
        appSpaLoaded?.invoke(jsonString)
    }

    /**
     * Null is turned into an empty string here, so onError never receives null from this path even
     * though its type allows it; for example, didPresentError(null) invokes onError with "".
     */
    @JavascriptInterface
    override fun didPresentError(errorString: String?) {
        Logger.d("TicketJavaScriptInterface: didPresentError called")
        onError?.invoke(errorString ?: "")
    }

    @JavascriptInterface
    override fun didViewList() {
        Logger.d("TicketJavaScriptInterface: didViewList called")
        onViewList?.invoke()
    }

    @JavascriptInterface
    override fun didViewMap() {
        Logger.d("TicketJavaScriptInterface: didViewMap called")
        onViewMap?.invoke()
    }

    @JavascriptInterface
    override fun didViewOfferCard() {
        Logger.d("TicketJavaScriptInterface: didViewOfferCard called")
        onViewOfferCard?.invoke()
    }

    @JavascriptInterface
    override fun onLoginStatusRequested() {
        Logger.d("TicketJavaScriptInterface: onLoginStatusRequested called")
        onLoginStatusRequestedCallback?.invoke()
    }

    @JavascriptInterface
    override fun onUpdateLogin() {
        Logger.d("TicketJavaScriptInterface: onUpdateLogin called")
        onUpdateLoginCallback?.invoke()
    }

    @JavascriptInterface
    override fun startAnimating() {
        Logger.d("TicketJavaScriptInterface: startAnimating called")
        onStartAnimation?.invoke()
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Logger.d("TicketJavaScriptInterface: stopAnimating called")
        onStopAnimation?.invoke()
    }

    @JavascriptInterface
    override fun viewQueueIt(json: String) {
        Logger.d("TicketJavaScriptInterface: viewQueueIt called")
        didViewQueueIt?.invoke(json)
    }
}

/*
 * Lets page JavaScript in a WebView call the app by name through each @JavascriptInterface method;
 * most log the call, then either delegate to the superclass or forward to the listener. These
 * methods run on a WebView background thread, so listener callbacks arrive off the main thread.
 */
package com.dranotix.purchase.internal.utils

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.dranotix.mobile.discovery.unified.UnifiedJsInterface
import com.dranotix.purchase.EdpWebviewListener

/**
 * Kept from shrinking so the bridge method names stay callable from page script.
 */
@Keep
class CcpEdpJsInterface(listener: EdpWebviewListener) :
    UnifiedJsInterface(listener) {

    /**
     * Same listener passed to the superclass, held here for the forwarding methods below.
     */
    private var listener: EdpWebviewListener? = listener

    companion object {
        private const val TAG = "CCP EDP JS Interface"
    }

    /** AppView API section. */
    @JavascriptInterface
    override fun appviewShowSignIn() {
        Log.i(TAG, "appviewShowSignIn() called")
        super.appviewShowSignIn()
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        Log.i(TAG, "appviewUpdateLogin() called")
        super.appviewUpdateLogin()
    }

    /**
     * viewOfferCard, viewList and viewMap only log; page calls to them have no other effect.
     */
    @JavascriptInterface
    public fun viewOfferCard() {
        Log.i(TAG, "viewOfferCard() called")
    }

    @JavascriptInterface
    public fun viewList() {
        Log.i(TAG, "viewList() called")
    }

    @JavascriptInterface
    public fun viewMap() {
        Log.i(TAG, "viewMap() called")
    }

    @JavascriptInterface
    public fun presentError(error: String?) {
        Log.i(TAG, "presentError() called")
        // A null message from script is passed on as an empty string.
        listener?.didPresentError(error.orEmpty())
    }

    @JavascriptInterface
    public fun startAnimating() {
        Log.i(TAG, "startLoadingTimer() called")
        listener?.startAnimating()
    }

    @JavascriptInterface
    public fun stopAnimating() {
        Log.i(TAG, "stopLoadingTimer() called")
        listener?.stopAnimating()
    }

    @JavascriptInterface
    public fun appviewEnableCalendar() {
        listener?.enableAppViewCalendar()
    }

    @JavascriptInterface
    public fun appviewSpaLoad(jsonString: String) {
        listener?.appviewSpaLoadForCalendar(jsonString)
    }

    @JavascriptInterface
    public fun viewQueueIt(json: String) {
        Log.i(TAG, "viewQueueIt() called: $json")
    }

    @JavascriptInterface
    public override fun appviewGetLoginStatus() {
        super.appviewGetLoginStatus()
    }

}

/*
 * Combines the analytics and fan-cookie bridge interfaces into one object, so a single JavaScript
 * bridge object can serve both sets of page calls. Each @JavascriptInterface method only delegates
 * to one of two inner objects: sign-in, login-status, MFA and login-update calls go to the
 * fan-cookie interface, while add-to-cart, action, page-view and transaction calls go to the
 * analytics interface. The public constructor builds both inner objects around the same listener,
 * so one UnifiedWebListener receives every call. Its @JavascriptInterface methods run on the
 * WebView bridge thread, and that thread passes through to the listener.
 */
package com.dranotix.mobile.discovery.unified

import android.webkit.JavascriptInterface
import androidx.annotation.VisibleForTesting
import com.dranotix.mobile.discovery.analytics.IUnifiedAnalyticsJsInterface
import com.dranotix.mobile.discovery.analytics.UnifiedAnalyticsJsInterface
import com.dranotix.mobile.discovery.login.IUnifiedFanCookiesJsInterface
import com.dranotix.mobile.discovery.login.UnifiedFanCookiesJsInterface

open class UnifiedJsInterface private constructor(
    listener: UnifiedWebListener?,
    private val ualJsInterface: UnifiedAnalyticsJsInterface,
    private val ufcJsInterface: UnifiedFanCookiesJsInterface
) : IUnifiedAnalyticsJsInterface, IUnifiedFanCookiesJsInterface {

    /**
     * The same listener object is handed to both inner interfaces, so UnifiedWebListener must
     * satisfy both of their listener types.
     */
    constructor(listener: UnifiedWebListener) : this(
        listener,
        UnifiedAnalyticsJsInterface(listener),
        UnifiedFanCookiesJsInterface(listener)
    )

    private var listener: UnifiedWebListener? = listener

    /**
     * The inner objects must be updated because every bridge method delegates to them; changing
     * only this field would leave the old listener receiving all calls.
     */
    @VisibleForTesting
    fun setListener(listener: UnifiedWebListener?) {
        ualJsInterface.setListener(listener)
        ufcJsInterface.setListener(listener)
        this.listener = listener
    }

    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        ufcJsInterface.appviewShowSignIn(json)
    }

    @JavascriptInterface
    override fun appviewShowSignIn() {
        ufcJsInterface.appviewShowSignIn()
    }

    @JavascriptInterface
    override fun appviewAddToCartEvent(json: String) {
        ualJsInterface.appviewAddToCartEvent(json)
    }

    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        ufcJsInterface.appviewGetLoginStatus()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String) {
        ufcJsInterface.appviewInitMFA(json)
    }

    @JavascriptInterface
    override fun appviewLogAction(json: String) {
        ualJsInterface.appviewLogAction(json)
    }

    @JavascriptInterface
    override fun appviewLogPageView(json: String) {
        ualJsInterface.appviewLogPageView(json)
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(json: String) {
        ualJsInterface.appviewTransactionEvent(json)
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        ufcJsInterface.appviewUpdateLogin()
    }
}

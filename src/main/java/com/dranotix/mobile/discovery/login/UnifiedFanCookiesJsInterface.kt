/*
 * Receives sign-in, login-status, MFA and login-update calls from page JavaScript through a
 * WebView bridge and forwards each one, with its JSON argument unchanged, to a single listener.
 * The listener sits in a mutable nullable field, so clearing it makes every bridge call a no-op.
 */
package com.dranotix.mobile.discovery.login

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

@Keep
class UnifiedFanCookiesJsInterface(listener: UnifiedFanCookiesListener) :
    IUnifiedFanCookiesJsInterface {

    /**
     * While null, each bridge method drops its call through the safe call.
     */
    private var listener: UnifiedFanCookiesListener? = listener

    @VisibleForTesting
    fun setListener(listener: UnifiedFanCookiesListener?) {
        this.listener = listener
    }

    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        listener?.onShowSignIn(json)
    }

    @JavascriptInterface
    override fun appviewShowSignIn() {
        listener?.onShowSignIn()
    }

    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        listener?.onLoginStatusRequested()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String) {
        listener?.onInitMFA(json)
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        listener?.onUpdateLogin()
    }
}

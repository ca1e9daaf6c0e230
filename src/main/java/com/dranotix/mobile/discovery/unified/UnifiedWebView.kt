package com.dranotix.mobile.discovery.unified

import android.webkit.WebView

interface UnifiedWebView {

    // Runs the action only when the implementing object is itself a WebView.
    fun forWebView(action: (WebView) -> String) {
        (this as? WebView)?.let(action)
    }

    /**
     * Does nothing unless the implementer is a WebView; the script string is dropped.
     */
    fun appviewLoginStatusUpdated(loggedIn: Boolean) {
        forWebView { UnifiedWebViewUtil.appviewLoginStatusUpdated(it, loggedIn) }
    }
}

package com.dranotix.authenticationsdk.internal.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ComposeWebView(
    context: Context,
    url: String,
    forceNewSession: Boolean = false,
    webViewClient: WebViewClient? = null
) {
    // The update block runs after the view is created and again on recomposition, so loadUrl is
    // called each time it runs, except while a forced new session is still removing cookies.
    AndroidView(
        factory = { _ ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                if (forceNewSession) {
                    // With forceNewSession, cache, history and form data are cleared and the
                    // page is loaded only inside the cookie-removal callback.
                    webViewClient?.let { setWebViewClient(it) }
                    tag = true
                    CookieManager.getInstance().removeAllCookies {
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        clearHistory()
                        clearCache(true)
                        clearFormData()

                        tag = null
                        loadUrl(url)
                    }
                } else if (webViewClient != null) {
                    setWebViewClient(webViewClient)
                }
            }
        },
        update = { webView ->
            if (webView.tag != true) webView.loadUrl(url)
        }
    )
}

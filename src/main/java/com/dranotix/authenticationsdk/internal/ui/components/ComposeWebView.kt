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
    // called each time it runs.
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
                    // client is attached only inside the cookie-removal callback.
                    CookieManager.getInstance().removeAllCookies {
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        clearHistory()
                        clearCache(true)
                        clearFormData()

                        webViewClient?.let { setWebViewClient(it) }
                    }
                } else if (webViewClient != null) {
                    setWebViewClient(webViewClient)
                }
            }
        },
        update = { webView ->
            webView.loadUrl(url)
        }
    )
}

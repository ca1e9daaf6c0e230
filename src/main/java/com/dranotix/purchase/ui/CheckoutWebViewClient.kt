/*
 * Forwards page start and finish to its listener after the default handling. URLs that
 * `isCheckoutUrl` accepts load inside the WebView, and others go to `openInChromeWebView` and are
 * consumed. On N and later, the request overload makes this check, and the string overload returns
 * the default.
 */
package com.dranotix.purchase.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranotix.purchase.internal.utils.TicketmasterUtils

class CheckoutWebViewClient(private val listener: Listener) : WebViewClient() {

    interface Listener {
        fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?)
        fun onPageFinished(webView: WebView?, url: String?)
        fun openInChromeWebView(uri: Uri)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onPageStarted(view, url, favicon)
    }

    /**
     * Below N, this string overload does the checkout check; from N on, the request overload does
     * it, so this one only returns the default.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if(TicketmasterUtils.isCheckoutUrl(url)) {
                return super.shouldOverrideUrlLoading(view,url)
            }
        } else {
            return super.shouldOverrideUrlLoading(view, url)
        }
        listener.openInChromeWebView(Uri.parse(url))
        return true
    }

    /**
     * The system calls this overload only on N and later, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("NewApi")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if(TicketmasterUtils.isCheckoutUrl(request.url.toString())) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        // Returning true stops the WebView from loading a URL it just handed off.
        listener.openInChromeWebView(request.url)
        return true
    }


}

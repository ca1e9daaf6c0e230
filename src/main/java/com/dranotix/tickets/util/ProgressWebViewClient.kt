/*
 * Builds a WebViewClient tied to this progress bar. The bar is shown when a page starts loading
 * and hidden (GONE) when it finishes.
 */
package com.dranotix.tickets.util

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * A web view client that shows this progress bar while a page loads.
 */
fun ProgressBar.getProgressWebViewClient(): WebViewClient {
    // Captured so the anonymous client can refer to the bar, since this inside the object means
    // the client.
    val progressBar = this
    return object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The superclass handlers are still called before the visibility changes.
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }
}

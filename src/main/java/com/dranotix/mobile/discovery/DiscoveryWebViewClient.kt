/*
 * Acts as the client for the discovery WebView. It passes page lifecycle events to an optional
 * listener and sorts each URL into home or non-home. It serves requests from local assets when a
 * mapping exists, and it hands links to unhandled paths to the listener instead of loading them.
 * The shared DiscoveryUtils.isSwitchingCountry flag lets all navigation through until the next
 * page finishes, and that page then clears it. Events that arrive before setListener is called are
 * dropped.
 */
package com.dranotix.mobile.discovery

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.dranotix.mobile.discovery.util.DiscoveryUtils
import com.dranotix.mobile.discovery.util.WebViewResourceMappingHelper

class DiscoveryWebViewClient : WebViewClient() {
    private var tag: String = "DiscoveryWebViewClient"
    private var listener: DiscoveryListener? = null


    override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Home means exact string equality with the stored homeUrl, so the same page with
        // different query params counts as non-home.
        val isLoadingHomePage = isHomeUrl(url)
        if (isLoadingHomePage) {
            listener?.didLoadHome(url)
        } else {
            listener?.didLoadNonHome(url)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        listener?.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(url)
        // Clearing history after a country switch means back navigation cannot return to pages
        // from the previous domain.
        if (DiscoveryUtils.isSwitchingCountry) {
            DiscoveryUtils.isSwitchingCountry = false
            view.clearHistory()
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(url)
        if (DiscoveryUtils.isLoadingHome(url)) {
            listener?.didLoadHome(url)
        } else {
            listener?.didLoadNonHome(url)
        }
    }

    fun setListener(listener: DiscoveryListener) {
        this.listener = listener
    }
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request becomes the string "null" here, because toString is called on a nullable
        // Uri.
        val requestUrl = request?.url.toString()
        Log.i(tag, "request url:$requestUrl")
        // A local copy replaces the network fetch; otherwise the default returns null and the
        // WebView loads the resource normally.
        if (WebViewResourceMappingHelper.isLocalResourceAvailable(requestUrl)) {
            return WebViewResourceMappingHelper.loadFileFromAssertFolder(view?.context, requestUrl)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        Log.i(tag, "disco sdk: shouldOverrideUrlLoading url:$url")

        val uri = Uri.parse(url)
        // Returning true cancels the load and hands the URL to the listener; during a country
        // switch every URL gets the default handling.
        return if (!DiscoveryUtils.doesUrlContainHandledPath(uri) && !DiscoveryUtils.isSwitchingCountry) {
            listener?.didLaunchExternalUrl(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Returns true if the parameter matches the stored home url; false otherwise
     *
     * @param url The url to test if it is the home url
     */
    private fun isHomeUrl(url: String): Boolean {
        return url == DiscoveryUtils.homeUrl
    }
}

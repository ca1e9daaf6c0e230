package com.dranotix.tickets.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web addresses: in the browser, or as an intent for a web view screen.
 */
object TmxWebUriHelper {

    @JvmStatic
    fun openWebUriExternal(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Shows the page in a browser view.
     */
    @JvmStatic
    fun openWebUriWebView(context: Context, url: String?) = openWebUriExternal(context, url)
}

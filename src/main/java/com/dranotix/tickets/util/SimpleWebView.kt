/*
 * A single-page web screen. onCreate sets up the layout through helpers, wires back navigation to
 * the web view's history, and then loads the URL from the intent extra.
 */
package com.dranotix.tickets.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.presencesdk.util.getUIComponents
import com.dranotix.presencesdk.util.loadPage
import com.dranotix.presencesdk.util.onCreateSimpleWebView
import com.dranotix.presencesdk.util.setupHistoryNavigation
import com.dranotix.presencesdk.util.setupToolbar

/**
 * Shows one web page, passed as "simple_webView_URL", under a toolbar that closes the screen.
 */
class SimpleWebView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before getUIComponents, which reads the views that this setup provides.
        onCreateSimpleWebView()
        val components = getUIComponents()
        // History navigation is set up even when no URL is passed.
        components.webView.setupHistoryNavigation(TAG)
        // Without a URL the screen stays empty.
        intent.getStringExtra(PARAM_URL)?.let { url ->
            setupToolbar(components.toolbar, components.webView, components.backIcon, components.textButtonColor, null, url)
            components.webView.loadPage(url)
        }
    }

    /**
     * PARAM_URL is the extra key that callers must use when they start this screen.
     */
    companion object {
        private const val TAG = "SimpleWebView"
        private const val PARAM_URL = "simple_webView_URL"
    }
}

/*
 * Activity that shows a URL passed in its intent inside a WebView, with JavaScript enabled and a
 * MoreTicketActionsJSInterface bridge attached. The toolbar is themed from the current light or
 * dark theme. The activity closes itself when the shared MoreTicketActionsFlow state reports Close
 * or CloseWithDeeplink. onCreate assigns webView before calling loadPage, and only then subscribes
 * to the flow.
 */
package com.dranotix.presencesdk.moreticketactions

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsBrandingColor as PresenceSdkBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme as PresenceSdkTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil as PresenceSdkThemeUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface

class MoreTicketActionsWebView : AppCompatActivity() {

    /**
     * Assigned in onCreate. Reading it before then throws, so loadPage must not run earlier.
     */
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    fun loadPage(urlString: String?) {
        // A null or blank URL leaves the WebView empty: no settings are applied, nothing is loaded
        // and no bridge is attached.
        if (!urlString.isNullOrBlank()) {
            webView.clearHistory()
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to an external browser.
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.loadUrl(urlString)

            // Page scripts can reach the bridge as the global object Android.
            webView.addJavascriptInterface(MoreTicketActionsJSInterface(this), "Android")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.changeStatusBarColor(window, this)
        setContentView(R.layout.presence_sdk_view_tmx_login_view)

        webView = findViewById<WebView>(R.id.presence_sdk_login_webview)!!

        webView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                val list = webView.copyBackForwardList()
                // The offset jumps all the way back to the first history entry, not one step. For
                // example, a list of 4 entries gives -3.
                var diff = -(list.size - 1)
                Log.d(TAG, "going back by $diff")
                if (webView.canGoBackOrForward(diff)) {
                    webView.goBackOrForward(diff)
                }
                // Returning true consumes the back key, so the activity stays open while there is
                // history.
                true
            } else {
                // Returning false lets normal back handling finish the activity.
                false
            }
        }

        val intent = intent
        val urlString = intent.getStringExtra(PARAM_URL)
        val titleString = intent.getStringExtra(PARAM_TITLE)

        val foreground: Int
        // The foreground colour is black in the dark theme and white otherwise. It tints both the
        // back arrow and the title.
        foreground = if (PresenceSdkThemeUtil.getTheme(this) == PresenceSdkTheme.DARK) {
            resources.getColor(R.color.presence_sdk_tm_black)
        } else {
            resources.getColor(R.color.presence_sdk_white)
        }

        val toolbar: Toolbar = findViewById<Toolbar>(R.id.presence_sdk_login_toolbar)!!
        toolbar.setBackgroundColor(PresenceSdkBrandingColor.getHeaderColor(this))

        val myBackArrow: Drawable = resources.getDrawable(R.drawable.presence_sdk_ic_arrow_back)
        // SRC_ATOP fills the arrow's opaque pixels with the foreground colour and keeps its shape.
        myBackArrow.setColorFilter(
            foreground,
            PorterDuff.Mode.SRC_ATOP
        )
        toolbar.navigationIcon = myBackArrow
        toolbar.setTitleTextColor(foreground)

        // With no title extra, the URL is shown until the page reports its own title.
        if (TextUtils.isEmpty(titleString)) {
            toolbar.title = urlString
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    toolbar.title = title
                }
            }
        } else {
            toolbar.title = titleString
        }

        toolbar.setNavigationOnClickListener { finish() }
        this.setSupportActionBar(toolbar)

        // Must follow the webView assignment above, because loadPage reads it.
        loadPage(urlString)
        subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar home button closes the screen, just like the navigation icon.
            android.R.id.home -> {
                finish()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun subscribe() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            // States other than the two close variants are ignored.
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest {
                if (it.webViewState == MoreTicketActionsState.WebViewState.Close) {
                    // Close the web view.
                    finish()
                } else if (it.webViewState is MoreTicketActionsState.WebViewState.CloseWithDeeplink) {
                    // Close the web view.
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * These are the intent extra keys that onCreate reads for the toolbar title and the page
         * URL.
         */
        const val PARAM_TITLE = "more_ticket_actions_webView_TITLE"
        const val PARAM_URL = "more_ticket_actions_webView_URL"
        private const val TAG = "MoreTicketActionsWebView"
    }
}

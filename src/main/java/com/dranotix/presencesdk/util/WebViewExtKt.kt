/*
 * Shared setup for a simple in-app web screen: onCreateSimpleWebView sets the layout,
 * getUIComponents looks up its views, setupToolbar and loadPage configure the toolbar and web
 * view, and setupHistoryNavigation handles the back key. The layout must be set before
 * getUIComponents, whose lookups fail otherwise. The TokenManager helpers build a single
 * "name=token;" cookie string from whichever backend token is available and non-blank.
 */
package com.dranotix.presencesdk.util

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.TMTicketsBrandingColor as PresenceSdkBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme as PresenceSdkTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil as PresenceSdkThemeUtil
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
internal fun WebView.loadPage(url: String) {
    // Clearing first means the back key cannot return to pages from an earlier load in this web
    // view.
    clearHistory()
    // A plain client makes links open inside this web view instead of handing them to another app.
    webViewClient = WebViewClient()
    with(settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
    }
    loadUrl(url)
}

/**
 * Loads the page into the activity's web view with the given client, set up as loadPage does.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun AppCompatActivity.loadPage(webView: WebView, url: String, client: WebViewClient) {
    webView.loadPage(url)
    // Must follow loadPage, which always installs a plain WebViewClient; in the other order the
    // given client would be overwritten.
    webView.webViewClient = client
}

internal fun AppCompatActivity.setupHistoryNavigation(webView: WebView, tag: String) =
    webView.setupHistoryNavigation(tag)

internal fun WebView.setupHistoryNavigation(tag: String) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            // Jumps to the oldest history entry rather than one step back: with 4 entries and the
            // current one last, the offset is -3, reaching index 0.
            with(copyBackForwardList()) { -(size - 1) }.also {
                Log.d(tag, "going back by $it")
                // If the current entry is not the last one, the offset can run past the start;
                // then nothing moves, yet the key is still consumed.
                if (canGoBackOrForward(it))
                    goBackOrForward(it)
            }
            true // 'true' indicating key event is consumed
        } else {
            false // 'false' indicating key event isn't consumed
        }
    }
}

internal fun AppCompatActivity.onCreateSimpleWebView() {
    CommonUtils.changeStatusBarColor(window, this)
    // The ids used by getUIComponents come from this layout, so this must run first.
    setContentView(R.layout.presence_sdk_view_tmx_login_view)
}

internal fun AppCompatActivity.getUIComponents(): SimpleWebViewComponent {
    // The !! makes a missing view fail immediately with a NullPointerException instead of later.
    val webView = findViewById<WebView>(R.id.presence_sdk_login_webview)!!
    val toolbar = findViewById<Toolbar>(R.id.presence_sdk_login_toolbar)!!
    val progressBar = findViewById<ProgressBar>(R.id.presence_sdk_login_progress)!!
    val backIcon = resources.getDrawable(R.drawable.presence_sdk_ic_arrow_back)
    // Dark theme gives black toolbar text and icon; any other theme gives white.
    val textButtonColor =
        resources.getColor(
            if (PresenceSdkThemeUtil.getTheme(this) == PresenceSdkTheme.DARK)
                R.color.presence_sdk_tm_black
            else R.color.presence_sdk_white
        )

    return SimpleWebViewComponent(webView, toolbar, backIcon, textButtonColor, progressBar)
}

internal fun AppCompatActivity.setupToolbar(
    toolbar: Toolbar,
    webView: WebView,
    backIcon: Drawable,
    textColor: Int,
    toolbarTitle: String?,
    url: String
) {

    toolbar.setBackgroundColor(PresenceSdkBrandingColor.getHeaderColor(this))

    // SRC_ATOP recolors the icon's visible pixels with textColor and keeps its transparency.
    backIcon.setColorFilter(
        textColor,
        PorterDuff.Mode.SRC_ATOP
    )
    toolbar.navigationIcon = backIcon
    toolbar.setTitleTextColor(textColor)
    // With no usable title the URL shows until the page reports its own title; this replaces any
    // web chrome client already set on the view.
    if (toolbarTitle.isNullOrBlank()) {
        toolbar.title = url
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                toolbar.title = title
            }
        }
    } else {
        toolbar.title = toolbarTitle
    }
    // The navigation icon closes the whole activity rather than going back in web history.
    toolbar.setNavigationOnClickListener { finish() }
    setSupportActionBar(toolbar)
}

/**
 * Only the home item is handled here, by finishing; other items go to the activity's own
 * onOptionsItemSelected.
 */
internal fun AppCompatActivity.optionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> onOptionsItemSelected(item)
    }
}

internal fun TokenManager.getCookieByToken(cookieName: String): String {
    // Prefers a non-blank ARCHTICS token, else the HOST token: with ARCHTICS "" and HOST "abc" the
    // result is "name=abc;"; with no non-blank token it is "".
    return (getAccessToken(TMLoginApi.BackendName.ARCHTICS)?.takeIf { it.isNotBlank() }
        ?: getAccessToken(TMLoginApi.BackendName.HOST))?.takeIf { it.isNotBlank() }?.run {
        getCookieString(cookieName, this)
    }.orEmpty()
}

/**
 * The cookie of the backend the event comes from: its own token, else as getCookieByToken(name).
 */
internal fun TokenManager.getCookieByToken(cookieName: String, eventSource: EventSource): String {
    // Only HOST and ARCHTICS sources have their own backend; any other source goes straight to the
    // general lookup.
    val backend = when (eventSource) {
        EventSource.HOST -> TMLoginApi.BackendName.HOST
        EventSource.ARCHTICS -> TMLoginApi.BackendName.ARCHTICS
        else -> null
    }
    // A missing or blank token for the event's backend falls back to the general lookup, which may
    // return the other backend's token.
    return backend?.let { getAccessToken(it) }?.takeIf { it.isNotBlank() }?.let { getCookieString(cookieName, it) }
        ?: getCookieByToken(cookieName)
}

/**
 * Produces "key=value;" with a trailing semicolon and no escaping, e.g. ("sid", "xyz") gives
 * "sid=xyz;".
 */
private fun getCookieString(key: String, value: String): String {
    return "$key=$value;"
}

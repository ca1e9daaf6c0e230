/*
 * Shows a web page in an activity with a toolbar, back-history navigation and an optional help
 * menu item. Callers build the launching Intent with the companion functions, which put the URL
 * and event id into extras. onCreate reads those extras, loads the page, registers a JavaScript
 * bridge named "android" and starts watching the shared MoreTicketActionsFlow state. When that
 * state's web view state becomes Close, the activity finishes and resets the state.
 * openWebWithCookie can first store a token-derived cookie for the host in the process-wide
 * CookieManager.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.R
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TokenManager
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsEvent
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsState
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.presencesdk.util.getCookieByToken
import com.dranotix.tickets.util.getProgressWebViewClient
import com.dranotix.presencesdk.util.getUIComponents
import com.dranotix.presencesdk.util.loadPage
import com.dranotix.presencesdk.util.onCreateSimpleWebView
import com.dranotix.presencesdk.util.optionsItemSelected
import com.dranotix.presencesdk.util.setupHistoryNavigation
import com.dranotix.presencesdk.util.setupToolbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class TransferSellOrdersWebView : AppCompatActivity() {
    private lateinit var mHelpButton: MenuItem
    /**
     * Read from the singleton once, on first access. Because it is a weak reference, get() can
     * return null even when the reference itself is present.
     */
    private val contextMenuListener: WeakReference<ContextMenuListener>? by lazy { TicketsSDKSingleton.contextMenuListener }
    /**
     * Resolved on first use, and later reads return the same WebView.
     */
    private val webView: WebView by lazy { getUIComponents().webView }

    private fun setHelpVisibility(menu: Menu) {
        mHelpButton = menu.findItem(R.id.action_help)
        // Shown only when all three checks pass. For example, a French device hides the item even
        // if canShowHelp is true.
        mHelpButton.isVisible =
            (CommonUtils.checkIfTmApp(this) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.canShowHelp)
    }

    // Closes this screen when the web page requests it, then resets the action state.
    private fun subscribe() {
        lifecycleScope.launch {
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest {
                // Any other state is ignored. collectLatest cancels unfinished handling of an
                // older value when a newer one arrives.
                if (it.webViewState == MoreTicketActionsState.WebViewState.Close) {
                    finish()
                    // Resets the shared state so the Close value is not left behind for the next
                    // collector of the flow.
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.NoneAction)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateSimpleWebView()

        setupHistoryNavigation(webView, TAG)

        val url = intent.getStringExtra(PARAM_URL)
        // This can be null, because neither companion builder puts PARAM_TITLE into the Intent.
        val title = intent.getStringExtra(PARAM_TITLE)
        val toolbar = getUIComponents().toolbar
        val backIcon = getUIComponents().backIcon
        val titleColor = getUIComponents().textButtonColor
        // Without a URL, no page loads, no bridge is added and no subscription starts.
        if (url != null) {
            setupToolbar(toolbar, webView, backIcon, titleColor, title, url)
            loadPage(
                webView,
                url,
                getUIComponents().progressBar.getProgressWebViewClient()
            )
            webView.addJavascriptInterface(
                MoreTicketActionsJSInterface(this),
                "android"
            )
            subscribe()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tickets_menu_experience, menu)
        // mHelpButton is lateinit and gets its value only here, so it is unset until the menu has
        // been created.
        setHelpVisibility(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            // Help needs both a listener reference and an event id extra. If either is missing,
            // nothing opens, but the click is still consumed by returning true.
            contextMenuListener?.let {
                intent.getStringExtra(EVENT_ID)?.let {
                    contextMenuListener?.get()?.openHelp(this, it)
                    UserAnalyticsDelegate.handler.sendAnalyticsEvent(
                        UserAnalyticsDelegate.AnalyticsData(
                            UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.actionName
                        )
                    )
                }
            }
            return true
        }
        // Any other item is handed to the shared toolbar handler.
        return optionsItemSelected(item)
    }

    companion object {
        const val TAG = "TransferSellOrdersWebViewTag"
        const val PARAM_URL = "TransferSellOrdersWebViewUrl"
        const val PARAM_TITLE = "TransferSellOrdersWebViewTitle"
        const val EVENT_ID = "TransferSellOrdersWebViewEventId"

        fun newInstance(context: Context, url: String, eventId: String): Intent =
            Intent(context, TransferSellOrdersWebView::class.java).apply {
                putExtra(PARAM_URL, url)
                putExtra(EVENT_ID, eventId)
            }

        fun openWebWithCookie(
            context: Context,
            host: String,
            url: String,
            cookieName: String,
            eventId: String,
            eventSource: EventSource
        ): Intent {
            // Looks up the cookie string for the given cookie name and event source from the
            // stored token.
            val cookie = TokenManager.getInstance(context)
                .getCookieByToken(cookieName, eventSource)

            val cookieManager = CookieManager.getInstance()

            // When the cookie is blank, nothing is written to the CookieManager.
            if(cookie.isBlank()) {
                launchWebView(eventId, url, context)
            } else {
                // setCookie works asynchronously, and its callback runs once the store attempt has
                // finished.
                cookieManager.setCookie(host, cookie) {
                    launchWebView(eventId, url, context)
                }
                // Writes cookies currently held in memory to persistent storage.
                cookieManager.flush()
            }

            // Returns the same extras as newInstance whether or not a cookie was set, and the
            // caller must start this Intent.
            return Intent(context, TransferSellOrdersWebView::class.java).apply {
                putExtra(PARAM_URL, url)
                putExtra(EVENT_ID, eventId)
            }
        }

        /**
         * Only builds an Intent through newInstance and does not start an activity.
         */
        private fun launchWebView(eventId: String, url: String, context: Context) =
            newInstance(context, url, eventId)
    }
}

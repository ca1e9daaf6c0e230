/*
 * Shows a web page for transfer and sell orders, taking its URL and event id from Intent extras.
 * Callers use openWebWithCookie, which first stores a cookie derived from the token for the host
 * when one exists and then starts the activity, or they call newInstance directly. onCreate builds
 * the WebView and toolbar through shared helper extensions and loads the URL. The options menu
 * adds a help item whose visibility depends on the app, the language and the SDK settings. A tap
 * on it goes to the listener captured in onCreate and sends analytics.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.presencesdk.PresenceSDK
import com.dranotix.presencesdk.R
import com.dranotix.presencesdk.eventanalytic.PresenceAnalytics
import com.dranotix.presencesdk.eventanalytic.PresenceEventAnalytics
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.presencesdk.util.getCookieByToken
import com.dranotix.presencesdk.util.getUIComponents
import com.dranotix.presencesdk.util.loadPage
import com.dranotix.presencesdk.util.onCreateSimpleWebView
import com.dranotix.presencesdk.util.optionsItemSelected
import com.dranotix.presencesdk.util.setupHistoryNavigation
import com.dranotix.presencesdk.util.setupToolbar
import java.lang.ref.WeakReference

class TransferSellOrdersWebView : AppCompatActivity() {

    /**
     * This is a weak reference, so get() can return null. In that case a help tap does nothing but
     * is still reported as handled.
     */
    private var contextMenuListener: WeakReference<ContextMenuListener?>? = null
    /**
     * This is assigned only in setHelpVisibility, so reading it before the options menu is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mHelpButton: MenuItem

    companion object {
        const val TAG = "TransferSellOrdersWebViewTag"
        const val PARAM_TITLE = "TransferSellOrdersWebViewTitle"
        const val PARAM_URL = "TransferSellOrdersWebViewUrl"
        const val EVENT_ID = "TransferSellOrdersWebViewEventId"

        /**@Hide */
        fun newInstance(context: Context, url: String, eventId: String) {
            val intent = Intent(context, TransferSellOrdersWebView::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(EVENT_ID, eventId)
            context.startActivity(intent)
        }

        /**
         * The cookie is looked up by cookieName through TokenManager. With no usable cookie, the
         * page opens at once without touching the cookie store.
         */
        fun openWebWithCookie(
            context: Context, host: String, url: String, cookieName: String, eventId: String
        ) {
            val tManager: TokenManager = TokenManager.getInstance(context)
            val cookie: String? = tManager.getCookieByToken(cookieName)

            val cookiesManager: CookieManager = CookieManager.getInstance()
            if (!cookie.isNullOrBlank()) {
                // The activity is started from the setCookie callback, after the store has taken
                // the cookie. The callback's success flag is ignored, so the page opens even if
                // setting the cookie failed.
                cookiesManager.setCookie(host, cookie) {
                    launchWebView(
                        eventId = eventId,
                        baseUrl = url,
                        context = context
                    )
                }
                // This asks the cookie store to persist the new cookie. It does not wait for the
                // launch in the callback above.
                cookiesManager.flush()
            } else {
                launchWebView(
                    eventId = eventId,
                    baseUrl = url,
                    context = context
                )
            }

        }

        private fun launchWebView(
            eventId: String,
            baseUrl: String,
            context: Context
        ) {
            newInstance(context = context, url = baseUrl, eventId = eventId)
        }
    }

    /**
     * The intent must carry PARAM_URL, or the !! on the URL throws. Intents built by newInstance
     * set no PARAM_TITLE, so their toolbar title is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onCreateSimpleWebView()
        val uiComponents = getUIComponents()
        uiComponents.webView.setupHistoryNavigation(TAG)
        val extras = intent
        val webviewUrl: String? = extras.getStringExtra(PARAM_URL)
        val toolbarTitle: String? = extras.getStringExtra(PARAM_TITLE)

        setupToolbar(
            toolbar = uiComponents.toolbar,
            webView = uiComponents.webView,
            customIcon = uiComponents.backIcon,
            customTextColor = uiComponents.textButtonColor,
            title = toolbarTitle,
            url = webviewUrl!!,
        )
        // This is already non-null here because of the !! above.
        uiComponents.webView.loadPage(webviewUrl)

        // The listener is read once per onCreate from the SDK object for this activity.
        contextMenuListener = PresenceSDK.getPresenceSDK(this).contextMenuListener
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.presence_sdk_menu_experience, menu)
        setHelpVisibility(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item is fully handled here and always returns true. Every other item goes to
        // the shared optionsItemSelected helper.
        if (item.itemId == R.id.action_help) {
            val listener: ContextMenuListener? = contextMenuListener?.get()
            if (listener != null) {
                val eventId: String? = intent.getStringExtra(EVENT_ID)
                // EVENT_ID must still be non-null here, or the !!
                // throws.
                listener.openHelp(this, eventId!!)
                // The same action name is sent through two separate analytics channels.
                PresenceEventAnalytics(this).sendAnalyticEvent("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSHELP")
                PresenceAnalytics.handler.sendAnalyticsEvent(
                    PresenceAnalytics.AnalyticsData("com.dranotix.presencesdk.eventanalytic.action.MYTICKETSHELP")
                )
            }
            return true
        }
        return optionsItemSelected(item)
    }

    private fun setHelpVisibility(menu: Menu) {
        mHelpButton = menu.findItem(R.id.action_help)
        var showHelp = false
        // Help is shown only when all three hold: the check on the app passes, the device is not
        // French, and the SDK allows help. In every other case the item stays hidden.
        if (CommonUtils.checkIfTmApp(this) && !DeviceIdUtils.isFrench()) {
            showHelp = PresenceSDK.getPresenceSDK(this).canShowHelp
        }
        mHelpButton.isVisible = showHelp
    }
}

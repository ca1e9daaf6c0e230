/*
 * Shows an event's detail page in a web view and hands off to a checkout screen. onCreate reads
 * the event id and options from the launch intent, builds the toolbar and web view, and requests
 * event details; onSuccess stores the event, fills the toolbar and loads the page. The page
 * reports back through the EdpWebviewListener methods, and when it sends a checkout URL the
 * activity asks the host's OAuth listener for a token or opens CheckoutActivity at once. Tokens,
 * MFA results, favorite state and nested launches return as local broadcasts built by the
 * companion's factories; the five receivers are registered near the end of onCreate and
 * unregistered in onDestroy. Callbacks that use event!! assume onSuccess has already run.
 */
package com.dranotix.purchase.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranotix.mobile.discovery.analytics.UnifiedAnalyticsListener
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.unified.UnifiedWebViewUtil
import com.dranotix.purchase.EdpWebviewListener
import com.dranotix.purchase.R
import com.dranotix.purchase.TicketmasterPurchase
import com.dranotix.purchase.internal.ClubSiteConfiguration
import com.dranotix.purchase.internal.analytics.logDataInGA
import com.dranotix.purchase.internal.initializeDependencies
import com.dranotix.purchase.internal.utils.CcpEdpJsInterface
import com.dranotix.purchase.internal.utils.ErrorUtils
import com.dranotix.purchase.internal.utils.TicketmasterUtils
import com.dranotix.purchase.internal.utils.fireOnActivityResultOfPurchaseSDK
import com.dranotix.purchase.internal.utils.fireOnAddFavoriteForAttractionId
import com.dranotix.purchase.internal.utils.fireOnCheckoutDismissCallback
import com.dranotix.purchase.internal.utils.fireOnCheckoutStartCallback
import com.dranotix.purchase.internal.utils.fireOnRemoveFavoriteForAttractionId
import com.dranotix.purchase.internal.utils.fireOnTicketSelectionDismissCallback
import com.dranotix.purchase.internal.utils.fireOnTicketSelectionStartCallback
import com.dranotix.purchase.internal.utils.getEventDate
import com.dranotix.purchase.internal.utils.isFavoritedEventForAttractionId
import com.dranotix.purchase.internal.utils.isLiveStreamEvent
import com.dranotix.purchase.internal.utils.usesDiscoveryId
import com.dranotix.purchase.listeners.OAuthListener
import com.dranotix.purchase.listeners.UserNavigationListener
import com.dranotix.voltron.Discovery
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.NetworkCall
import com.dranotix.voltron.NetworkCallback
import com.dranotix.voltron.NetworkFailure
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import com.dranotix.voltron.datamodel.query.GoogleAnalyticsQuery
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the callback for both event-detail requests (the first load and calendar reloads) and
 * as the listener for events raised by the purchase web page.
 */
class PurchaseActivity : AppCompatActivity(), NetworkCallback<DiscoveryEventDetailsData>, EdpWebviewListener {

    @Keep
    companion object {
        /**
         * A child activity returns this result code to close this screen as well; onActivityResult
         * finishes on it and treats any other code as a return to the event page.
         */
        const val ACTIVITY_RESULT_CODE_PURCHASE_COMPLETION = 200
        private const val TAG = "TicketSelectionActivity"

        /**
         * These actions are used only as local broadcast actions. Each receiver below is
         * registered with an IntentFilter on one of them, so the factory methods and the filters
         * must use the same strings.
         */
        private const val OAUTH_EVENT = "OAUTH_BROADCAST"
        private const val MFA_EVENT = "MFA_BROADCAST"
        private const val MFA_FAILED_EVENT = "MFA_FAILED_EVENT"
        private const val EXTRA_MFA_DVT_TOKEN = "MFA_DVT_TOKEN"
        private const val EXTRA_MFA_ERROR = "EXTRA_MFA_ERROR"
        private const val EXTRA_OAUTH_TOKEN = "OAUTH_TOKEN"
        private const val EXTRA_EVENT_ID = "EVENT_ID"
        private const val EXTRA_CAME_FROM = "CAME_FROM"
        private const val EXTRA_DOMIAN_NAME = "EXTRA_DOMIAN_NAME"
        private const val EXTRA_IS_FAVORITE = "EXTRA_IS_FAVORITE"
        private const val FAVORITE_EVENT = "UPDATE_FAVORITE_ICON"
        private const val EXTRA_SHARE_MESSAGE = "SHARE_MESSAGE"
        private const val EXTRA_CLUB_SITES_CONFIGURATION = "EXTRA_CLUB_SITES_CONFIGURATION"
        private const val EXTRA_OVER_FLOW_MENUS = "EXTRA_OVER_FLOW_MENUS"
        private const val EXTRA_DID = "DID"

        /**
         * Set as the action of an intent supplied by the caller so that
         * startActivityBroadcastReceiver picks it up; CLIENT_REQUEST_CODE carries the request code
         * it should be started with.
         */
        private const val START_ACTIVITY_EVENT = "START_ACTIVITY_EVENT"
        private const val CLIENT_REQUEST_CODE = "CLIENT_REQUEST_CODE"
        /**
         * Request code for CheckoutActivity. onActivityResult branches on the result code, not on
         * this value.
         */
        private const val ACTIVITY_REQUEST_CODE_CHECKOUT = 100

        /**
         * Holds a checkout URL while the OAuth token is being fetched; an empty string means no
         * checkout is waiting. It lives in the companion, so it is shared by every instance and
         * survives recreation of the activity.
         */
        private var checkoutUrl = ""

        /**
         * The createIntent overloads differ only in which extras they set. A missing extra leaves
         * the matching field null, or at its default for shareMessage, when onCreate reads it.
         */
        @JvmStatic
        fun createIntent(context: Context, eventID: String?): Intent {
            return Intent(context, PurchaseActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
        }

        @JvmStatic
        fun createIntent(context: Context, eventID: String?, cameFrom: String?): Intent {
            return Intent(context, PurchaseActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_CAME_FROM, cameFrom)
        }

        @JvmStatic
        fun createIntent(context: Context, eventID: String?, cameFrom: String?, shareMessage: String?): Intent {
            return Intent(context, PurchaseActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_CAME_FROM, cameFrom)
                .putExtra(EXTRA_SHARE_MESSAGE, shareMessage)
        }

        @JvmStatic
        fun createIntent(context: Context, eventID: String?, cameFrom: String?,
                         clubSiteConfiguration: ClubSiteConfiguration
        ): Intent {
            return Intent(context, PurchaseActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_CAME_FROM, cameFrom)
                .putExtra(EXTRA_CLUB_SITES_CONFIGURATION, clubSiteConfiguration)
        }

        /**
         * This is the only overload that sets EXTRA_DID. A non-blank discrete id makes onCreate
         * set hasDiscreteId, and loadEventAndNotifyClient then prefers the discrete-id loadEvent
         * call over any club site configuration.
         */
        @JvmStatic
        fun createIntent(context: Context, eventID: String?, cameFrom: String?, discreteId: String?, shareMessage: String?): Intent {
            return Intent(context, PurchaseActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_CAME_FROM, cameFrom)
                .putExtra(EXTRA_DID, discreteId)
                .putExtra(EXTRA_SHARE_MESSAGE, shareMessage)
        }

        /**
         * broadcastReceiver treats the presence of EXTRA_OAUTH_TOKEN as a successful login.
         */
        @JvmStatic
        fun createLoginSuccessBroadcastIntent(oAuthToken: String): Intent {
            return Intent(OAUTH_EVENT)
                .putExtra(EXTRA_OAUTH_TOKEN, oAuthToken)
        }

        /**
         * A non-empty token reaches the page as MFA success; an empty one is reported as a failure
         * by mfaCompletedReciever.
         */
        @JvmStatic
        fun getMfaCompletedIntent(dvt: String): Intent {
            return Intent(MFA_EVENT)
                .putExtra(EXTRA_MFA_DVT_TOKEN, dvt)
        }

        /**
         * An empty error string here is turned into a user-cancelled error by mfaFailedReceiver.
         */
        @JvmStatic
        fun getMfaFailedIntent(error: String): Intent {
            return Intent(MFA_FAILED_EVENT)
                .putExtra(EXTRA_MFA_ERROR, error)
        }

        /**
         * Changes the action of the intent passed in and returns that same object. Once broadcast,
         * startActivityBroadcastReceiver starts it for a result, so the answer comes back through
         * onActivityResult and on to the host.
         */
        @JvmStatic
        fun getStartActivityWithResultInPurchaseSDKIntent(intent: Intent, clientRequestCode: Int): Intent {
            return intent.setAction(START_ACTIVITY_EVENT)
                .putExtra(CLIENT_REQUEST_CODE, clientRequestCode)
        }

        @JvmStatic
        fun createUpdateFavoriteIconBroadcastIntent(isFavorite: Boolean): Intent {
            return Intent(FAVORITE_EVENT)
                    .putExtra(EXTRA_IS_FAVORITE, isFavorite)
        }

        /**
         * Uses the same action as the success intent but carries no token, so the shared receiver
         * takes the onOAuthUnavailable branch.
         */
        @JvmStatic
        fun createLoginCancelledBroadcastIntent(): Intent {
            return Intent(OAUTH_EVENT)
        }
    }

    /**
     * Read once when the activity object is built. The weak reference is resolved at that moment,
     * so a listener registered later is not picked up by this instance.
     */
    private val ualListener: UnifiedAnalyticsListener? =
            TicketmasterPurchase.getInstance().getUnifiedAnalyticsListener()?.get()

    /**
     * Shared by login success and login cancel: a null token extra means the login did not produce
     * a token.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val oAuthToken: String? = intent.getStringExtra(EXTRA_OAUTH_TOKEN)
            oAuthToken?.let {
                onOAuthAvailable(oAuthToken)
            } ?: onOAuthUnavailable()
        }
    }

    /**
     * A missing or empty token is reported to the page as a failure with a fixed message instead
     * of being ignored.
     */
    private val mfaCompletedReciever: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val token: String? = intent.getStringExtra(EXTRA_MFA_DVT_TOKEN)
            if (!token.isNullOrEmpty()) {
                onMfaCompleted(token)
            } else {
                onMfaFailed("An MFA error occurred")
            }
        }
    }

    /**
     * A non-empty error string is passed to the page unchanged.
     */
    private val mfaFailedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val error: String? = intent.getStringExtra(EXTRA_MFA_ERROR)
            if (!error.isNullOrEmpty()) {
                onMfaFailed(error)
            } else {
                // No error was passed: report it as a user cancellation
                onMfaFailed("\"errorCode\":3, " +
                        "\"errorType\":\"USER_CANCELLED\", " +
                        "\"errorDescription\":\"User has cancelled the operation\", " +
                        "\"errorDomain\":\"PRESENCE_SDK\"")
            }
        }
    }

    private val updateFavoriteIconBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as "not a favorite".
            val isFavorite: Boolean = intent.getBooleanExtra(EXTRA_IS_FAVORITE, false)
            updateFavoriteIcon(isFavorite)
        }
    }
    /**
     * The received intent itself is launched. A missing request code falls back to 0.
     */
    private val startActivityBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val clientRequestCode = intent.getIntExtra(CLIENT_REQUEST_CODE, 0)
            startActivityForResult(intent, clientRequestCode)
        }
    }

    /**
     * Null until the first details response. favoriteIconClicked and shareEvent do nothing while
     * it is null, and the web callbacks that use !! need it set.
     */
    private var event: DiscoveryEventDetailsData? = null
    private var didFireAnalytics = false

    private lateinit var webView: PurchaseWebView
    private lateinit var toolbar: Toolbar
    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView

    private var toolbarSubTitle: String? = null
    private var clubSiteConfiguration: ClubSiteConfiguration? = null
    private lateinit var progress: ProgressBar
    /**
     * Replaced in onSuccess by the discovery id or the legacy id. onCreate uses its own local copy
     * of the extra for the first request.
     */
    private var eventID: String? = ""
    private var cameFrom: String? = ""
    private var discreteId: String? = ""
    private var shareMessage: String = "Checkout these tickets I found!!"
    private var domain_name: String? = ""
    /**
     * discoveryNetworkCall is the first load started in onCreate and is cancelled on back.
     * eventDetailCall is set only by calendar-driven reloads through fetchEventDetails.
     */
    private var discoveryNetworkCall: NetworkCall<DiscoveryEventDetailsData>? = null
    private var eventDetailCall: NetworkCall<DiscoveryEventDetailsData>? = null

    private var hasDiscreteId = false
    /**
     * Controls whether the calendar menu item is visible. Only enableAppViewCalendar sets it, and
     * the value takes effect when the menu is rebuilt.
     */
    private var isCal = false
    /**
     * Set when a calendar selection starts a new fetch, so the next onSuccess only updates the
     * toolbar and clears the flag. Without it, the page the web view has already navigated to
     * would be loaded again.
     */
    private var isEventFromCalendar: Boolean = false
    private var calendarItem: MenuItem? = null
    private var favoriteItem: MenuItem? = null
    private var overflowMenus: ArrayList<String>? = null

    private var isFavorite: Boolean = false

    /**
     * Builds the analytics parameters from the first attraction, venue and classification. The ?.
     * operators guard only null lists, so these lists are expected to hold at least one element.
     */
    private fun buildQueryMap(event: DiscoveryEventDetailsData, screenName: String, productAction: String): Map<String, String> {
        return GoogleAnalyticsQuery.builder()
                .setScreenName(screenName)
                .setAppVersion("project.VERSION_NAME.toString()")
                .setIsSettingCampaignValues(true)
                .setProductAction(productAction)
                .setIsTestEvent(event.test())
                .setEventID(event.id())
                .setEventName(event.name())
                .setArtistIdentifier(event.attractionDataList()?.get(0)?.id())
                .setArtistName(event.attractionDataList()?.get(0)?.name())
                .setVenueIdentifier(event.venueDataList()?.get(0)?.id())
                .setVenueName(event.venueDataList()?.get(0)?.name())
                .setStartDate(event.dates()?.eventStartData()?.dateTime())
                .setMajorCategoryName(event.classification()?.get(0)?.segment()?.name())
                .setMinorCategoryName(event.classification()?.get(0)?.genre()?.name())
                .build()
                .queryMap()
    }

    /**
     * Removes the app-view query parameters so a shared link opens the normal page. The removed
     * text ends with "&", so "x?<params>&q=1" becomes "x?q=1". If the parameters come last with no
     * trailing "&", the contains check passes but nothing is replaced and the URL is returned as
     * it was.
     */
    private fun cleanShareUrl(url: String): String {
        if (url.contains("f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false")) {
            val index = "f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false&"
            return url.replace(index, "", true)
        } else {
            return url
        }

    }

    /**
     * Flips the local state first, then tells the host to add or remove the favorite. Before the
     * event loads, a click does nothing.
     */
    private fun favoriteIconClicked() {
        val event = this.event ?: return
        isFavorite = !isFavorite
        updateFavoriteIcon(isFavorite)
        if (isFavorite) {
            fireOnAddFavoriteForAttractionId(event)
        } else {
            fireOnRemoveFavoriteForAttractionId(event)
        }
    }

    /**
     * A null id leaves eventDetailCall null and starts no request. The response goes to onSuccess
     * or onFail, the same as the first load.
     */
    private fun fetchEventDetails(eventId: String?) {
        eventDetailCall = eventId?.let {
            Discovery.getInstance().getEventDetails(it)
        }
        eventDetailCall?.execute(this)
    }

    /**
     * Joins the date and the first venue name, for example "Sat, Jun 1 - Arena". When the date
     * text is empty, the separator is left out and only the venue name is returned.
     */
    private fun getSubTitle(data: DiscoveryEventDetailsData): String {
        var subTitle = data.getEventDate(data)
        if (subTitle.isNotEmpty()) {
            subTitle += " - "
        }
        subTitle += data.venueDataList()?.get(0)?.name()
        return subTitle
    }

    /**
     * Called from onSuccess, onOAuthUnavailable and onActivityResult, so the page is reloaded
     * after a login cancel or a return from checkout. It needs an event, a non-empty venue list
     * and an eventID. It then picks one loadEvent variant in priority order: discrete id, then
     * club site configuration, then plain. Failing these checks shows the error dialog, whose
     * button finishes the activity.
     */
    private fun loadEventAndNotifyClient() {

        if (event != null && !event!!.venueDataList().isNullOrEmpty() && eventID != null) {
            webView.setCountryCode(event!!.venueDataList()?.get(0)?.countryCode())

            logDataInGA(applicationContext, buildQueryMap(event!!, "EDP View", "View EDP"))

            if (hasDiscreteId) {
                webView.loadEvent(eventID!!, cameFrom, discreteId)
            } else {
                clubSiteConfiguration?.let {
                    webView.loadEvent(eventID!!, cameFrom, it)
                } ?: run {
                    webView.loadEvent(eventID!!, cameFrom)
                }
            }
        } else {
            showErrorDialog()
        }
    }

    /**
     * The web view helpers return a result value that is only logged here.
     */
    private fun onMfaCompleted(dvt: String) {
        val result = UnifiedWebViewUtil.appviewMfaCompletedSuccess(webView, dvt)
        android.util.Log.d("PurchaseActivity", "UFC:  app-> web mfaCompleted js:$result")
    }

    private fun onMfaFailed(error: String) {
        val result = UnifiedWebViewUtil.appviewMfaCompletedFailure(webView, error)
        android.util.Log.d("PurchaseActivity", "UFC:  app-> web mfaCompleted, js:$result")
    }

    /**
     * A pending checkout URL is cleared before CheckoutActivity opens, so a later token broadcast
     * is not taken as another checkout. With nothing pending, the token only tells the page that
     * the user is now logged in.
     */
    private fun onOAuthAvailable(oAuthToken: String) {
        if (checkoutUrl.isNotEmpty()) {
            val localCheckoutUrl = checkoutUrl
            checkoutUrl = ""
            openCheckoutActivity(localCheckoutUrl, oAuthToken)
        } else {
            android.util.Log.d("PurchaseActivity", "UFC: appviewLoginStatusUpdated(true)")
            UnifiedWebViewUtil.appviewLoginStatusUpdated(webView, true)
        }
    }

    /**
     * A cancelled login during checkout is reported as a CANCELED dismissal. Its event!! holds
     * because onCheckoutUrlReceived, which sets checkoutUrl, already required the event. The page
     * is then reloaded and told that the user is logged out.
     */
    private fun onOAuthUnavailable() {
        if (checkoutUrl.isNotEmpty()) {
            fireOnCheckoutDismissCallback(event!!, UserNavigationListener.CheckoutDismissalReason.CANCELED)
            checkoutUrl = ""
        }
        loadEventAndNotifyClient()
        android.util.Log.d("PurchaseActivity", "UFC: appviewLoginStatusUpdated(false)")
        UnifiedWebViewUtil.appviewLoginStatusUpdated(webView, false)
    }

    /**
     * The title extra is the activity title set in onSuccess, and the subtitle is the toolbar
     * text. The oAuthToken stays null when no OAuth listener is registered. The result returns to
     * onActivityResult.
     */
    private fun openCheckoutActivity(checkoutUrl: String, oAuthToken: String? = null) {
        val checkoutIntent = Intent(this, CheckoutActivity::class.java).apply {
            putExtra("TITLE", title)
            putExtra("SUBTITLE", toolbarSubTitle)
            putExtra("CHECKOUT_URL", checkoutUrl)
            putExtra("OAUTH_TOKEN", oAuthToken)
            putExtra("DISCOVERY_EVENT", event!!)
        }
        startActivityForResult(checkoutIntent, ACTIVITY_REQUEST_CODE_CHECKOUT)
    }

    /**
     * SRC_ATOP tints the spinner with the brand color while keeping its shape.
     */
    private fun setupProgressColor() {
        progress = findViewById(R.id.progressbar)
        progress.indeterminateDrawable.setColorFilter(TicketmasterPurchase.getInstance().getConfig().getBrandColor(), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * The toolbar replaces the action bar hidden in onCreate and gets the back-arrow, which
     * onSupportNavigateUp handles.
     */
    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        val horizontalScrollView: HorizontalScrollView = toolbar.findViewById(R.id.horizontalScrollView)
        horizontalScrollView.isHorizontalScrollBarEnabled = false
        toolbar.setBackgroundColor(TicketmasterPurchase.getInstance().getConfig().getBrandColor())
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Exposes CcpEdpJsInterface to page scripts as window.android. onCreate reads domain_name
     * before calling this, so the environment is set from the intent.
     */
    private fun setupWebview() {
        webView = findViewById(R.id.webview_purchase)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.addJavascriptInterface(CcpEdpJsInterface(this), "android")
        webView.setEnvironment(domain_name)
    }

    /**
     * Shares the web view's current URL, after cleanShareUrl, with the event name as the chooser
     * title. If the web view has no URL, the shared text is null.
     */
    private fun shareEvent() {
        event?.let {
            val url: String? = webView.getUrl()?.let { currentUrl -> cleanShareUrl(currentUrl) }
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }
            val shareIntent: Intent = Intent.createChooser(sendIntent, it.name())
            startActivity(shareIntent)
        }
    }

    /**
     * Ignored while finishing or before onCreateOptionsMenu has found the item, and in that case
     * the isFavorite field is not updated either. MenuItem.contentDescription needs API 26, hence
     * the version check.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        if (!isFinishing && favoriteItem != null) {
            this.isFavorite = isFavorite
            if (isFavorite) {
                favoriteItem?.setIcon(resources.getDrawable(R.drawable.menu_fav_heart_magenta, null))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    favoriteItem?.contentDescription = getString(R.string.remove_favorite)
                }
            } else {
                favoriteItem?.setIcon(resources.getDrawable(R.drawable.fav_heart_white, null))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    favoriteItem?.contentDescription = getString(R.string.add_favorite)
                }
            }
        }
    }

///////////////////////////////////////////////////////////////////////////
// WebView callbacks
///////////////////////////////////////////////////////////////////////////

    fun onCheckoutUrlReceived(url: String) {
        // The URL is stored so the OAuth broadcast can finish the flow: getOAuthToken answers
        // later through createLoginSuccessBroadcastIntent or createLoginCancelledBroadcastIntent.
        // Without a registered listener, checkout opens at once with no token.
        val event = this.event!!
        fireOnCheckoutStartCallback(event)

        logDataInGA(applicationContext, buildQueryMap(event, "Checkout", "View Checkout"))

        checkoutUrl = url
        this.let {
            val oAuthListenerWeakRef = TicketmasterPurchase.getInstance().getOAuthListener()
            val oAuthListener = oAuthListenerWeakRef?.get()
            if (oAuthListener != null) {
                oAuthListener.getOAuthToken()
            } else {
                openCheckoutActivity(url)
            }
        }
    }

///////////////////////////////////////////////////////////////////////////
// Activity events
///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before setupWebview because setupWebview uses domain_name.
        super.onCreate(savedInstanceState)

        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        cameFrom = intent.getStringExtra(EXTRA_CAME_FROM)
        discreteId = intent.getStringExtra(EXTRA_DID)
        if (intent.getStringExtra(EXTRA_SHARE_MESSAGE).isNullOrBlank().not()) {
            shareMessage = intent.getStringExtra(EXTRA_SHARE_MESSAGE)!!
        }
        if (intent.getStringExtra(EXTRA_DOMIAN_NAME).isNullOrBlank().not()) {
            domain_name = intent.getStringExtra(EXTRA_DOMIAN_NAME)
        }
        if (!discreteId.isNullOrBlank()) {
            hasDiscreteId = true
        }

        if (intent.hasExtra(EXTRA_CLUB_SITES_CONFIGURATION)) {
            clubSiteConfiguration = intent.getParcelableExtra(EXTRA_CLUB_SITES_CONFIGURATION)
        }

        if (intent.hasExtra(EXTRA_OVER_FLOW_MENUS)) {
            overflowMenus = intent.getStringArrayListExtra(EXTRA_OVER_FLOW_MENUS)
        }

        if (TicketmasterUtils.isEventIDValid(eventId)) {
            Log.e(TAG, "The provided Event ID is invalid. Please provide a valid Event ID.")
            showErrorDialog()
            // Returning here leaves no layout and no registered receivers. The dialog's OK button
            // finishes the activity.
            return
        }

        // The default action bar is hidden so the layout's toolbar can take its place in
        // setupToolbar.
        hideActionBar()
        setContentView(R.layout.tm_activity_ticket_selection)
        setupProgressColor()
        setupToolbar()
        setupWebview()

        initializeDependencies(this)

        // The networking objects are set up with the configured API key and debug logging before
        // the first request below.
        val discovery: Discovery = Discovery(TicketmasterPurchase.getInstance().getConfig().getApiKey())
        val analytics: GoogleAnalytics = GoogleAnalytics(0)

        val voltronConfig: VoltronConfig = VoltronConfig.Builder()
                .setLoggingEnabled(TicketmasterPurchase.getInstance().getConfig().isDebug())
                .build()

        Voltron.with(this, voltronConfig, discovery, analytics)
        // The response arrives at onSuccess or onFail, where the toolbar and the page are filled
        // in.
        discoveryNetworkCall = Discovery.getInstance().getEventDetails(eventId!!)
        discoveryNetworkCall?.execute(this)

        // Every receiver goes through the application-context manager, and onDestroy unregisters
        // the same five.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(broadcastReceiver, IntentFilter(OAUTH_EVENT))
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(mfaCompletedReciever, IntentFilter(MFA_EVENT))
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(mfaFailedReceiver, IntentFilter(MFA_FAILED_EVENT))
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(updateFavoriteIconBroadcastReceiver, IntentFilter(FAVORITE_EVENT))
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(startActivityBroadcastReceiver, IntentFilter(START_ACTIVITY_EVENT))
    }

    /**
     * The toolbar's up arrow behaves exactly like the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Runs again after invalidateOptionsMenu, which is how enableAppViewCalendar makes the
     * calendar item appear. The favorite icon starts from isFavoritedEventForAttractionId, and a
     * null answer leaves the icon unchanged.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.tm_activity_ticket_selection_menu, menu)
        val info: MenuItem? = menu?.findItem(R.id.menu_item_info)
        favoriteItem = menu?.findItem(R.id.menu_item_favorite)
        calendarItem = menu?.findItem(R.id.menu_item_calendar)
        calendarItem?.isVisible = isCal

        if(TicketmasterPurchase.getInstance().getConfig().isFavoriteIconEnabled()) {
            favoriteItem?.isVisible = true
            val isFavorite = isFavoritedEventForAttractionId()
            isFavorite?.let { updateFavoriteIcon(isFavorite) }
        } else {
            favoriteItem?.isVisible = false
        }

        // Menu items with a custom action view do not reach onOptionsItemSelected on their own
        // when tapped, so each action view forwards its clicks there.
        info?.actionView?.setOnClickListener {
            onOptionsItemSelected(info)
        }

        favoriteItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(favoriteItem!!)
        }

        calendarItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(calendarItem!!)
        }

        // Extra overflow entries are added by title only, without ids, so selecting one falls into
        // the else branch of onOptionsItemSelected and goes to the host.
        overflowMenus?.let {
            for (eachMenu in it) {
                menu?.add(eachMenu)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_info -> showMeMoreInfo()
            R.id.menu_item_calendar -> showCalendar()
            R.id.menu_item_favorite -> favoriteIconClicked()
            else -> {
                val userNavigationListener: UserNavigationListener? = TicketmasterPurchase.getInstance().getUserNavigationListener().get()
                userNavigationListener?.onClickOverFlowMenu(item)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The completion code closes this screen. Any other result, such as a return from checkout or
     * from a client-launched activity, is passed to the host and the event page is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ACTIVITY_RESULT_CODE_PURCHASE_COMPLETION) {
            finish()
        } else {
            fireOnActivityResultOfPurchaseSDK(requestCode, resultCode, data)
            loadEventAndNotifyClient()
        }
    }

    /**
     * Goes back to the first history entry instead of one step: with 4 entries, size - 1 = 3 and
     * goBackOrForward(-3) returns to entry 0. With no history, it cancels the first request,
     * reports dismissal if the event has loaded, and finishes.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            val canGoBackPages = webView.copyBackForwardList().size - 1
            webView.goBackOrForward(-canGoBackPages)
        } else {
            discoveryNetworkCall?.cancel()
            event?.let { fireOnTicketSelectionDismissCallback(it) }
            finish()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(mfaCompletedReciever)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(mfaFailedReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(updateFavoriteIconBroadcastReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(startActivityBroadcastReceiver)
        super.onDestroy()
    }

    private fun hideActionBar() {
        this.supportActionBar?.hide()
    }

    /**
     * Calls functions defined by the loaded page; if the page has not defined them, nothing
     * happens on the Android side.
     */
    private fun showCalendar() {
        webView.loadUrl("javascript:window.toggleCalendar()")
    }

    /**
     * runOnUiThread lets network and page callbacks call this from any thread. The dialog cannot
     * be dismissed, so OK, which finishes the activity, is the only way out.
     */
    private fun showErrorDialog() {
        runOnUiThread {
            val alertDialog = AlertDialog.Builder(this, R.style.tm__DialogStyle).create()
            alertDialog.isCancelable = false
            alertDialog.setMessage(getString(R.string.tm__error_dialog_message))
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.tm__ok)) { _, _ -> finish() }
            alertDialog.show()
        }
    }

    private fun showMeMoreInfo() {
        webView.loadUrl("javascript:window.openEventInfoDialog()")
    }

///////////////////////////////////////////////////////////////////////////
// Network call backs
///////////////////////////////////////////////////////////////////////////

    override fun onFail(failure: NetworkFailure?) {
        val httpCode = failure?.getHttpCode()
        when(httpCode) {
            401 -> ErrorUtils.logErrorAndCrashIfDebug(TAG, "The API key set in TicketmasterConfig is invalid." + "Please provide a valid API key.")
            404 -> ErrorUtils.logErrorAndCrashIfDebug(TAG, "No event found for Event ID $eventID" + "Please provide a valid Event ID.")
            else -> ErrorUtils.logErrorAndCrashIfDebug(TAG, "Something seems to be wrong with Discovery API")
        }
        showErrorDialog()
    }

    /**
     * usesDiscoveryId chooses which identifier later loadEvent calls receive. The activity title
     * set here is also passed to CheckoutActivity.
     */
    override fun onSuccess(entity: DiscoveryEventDetailsData?) {
        eventID = if (entity !== null && entity.usesDiscoveryId()) {
            entity.id()
        } else {
            entity?.legacyId()
        }
        event = entity!!
        title = entity.name()
        toolbarSubTitle = getSubTitle(entity)
        toolbar.findViewById<TextView>(R.id.title).text = title
        toolbar.findViewById<TextView>(R.id.subtitle).text = toolbarSubTitle
        if (event!!.isLiveStreamEvent()) {
            addToolbarLiveStreamingIcon()
        }

        // A calendar-driven fetch only refreshes the toolbar because the page has already changed
        // events itself.
        if (isEventFromCalendar) {
            isEventFromCalendar = false
        } else {
            loadEventAndNotifyClient()
        }
    }

    /**
     * compoundDrawablePadding is in pixels, so the gap is 16 px whatever the screen density.
     */
    protected fun addToolbarLiveStreamingIcon() {
        val titleTextView = toolbar.findViewById<TextView>(R.id.title)
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_stream_icon, 0, 0, 0)
        titleTextView.compoundDrawablePadding = 16
    }

///////////////////////////////////////////////////////////////////////////
// WebView callbacks
///////////////////////////////////////////////////////////////////////////

    override fun finishActivity() {
        TODO("not implemented")
    }

    override fun startCheckout(intent: Intent) {
        TODO("not implemented")
    }

    /**
     * The error text is not shown; the standard error dialog is used.
     */
    override fun didPresentError(error: String?) {
        runOnUiThread { showErrorDialog() }
    }

    /**
     * Each page view tells the host that ticket selection started, logs an EDP view and forwards
     * the page data to the analytics listener. It requires the event to have loaded.
     */
    override fun didViewPage(pageView: Map<String, String>) {
        val event = this.event!!
        fireOnTicketSelectionStartCallback(event)

        logDataInGA(applicationContext, buildQueryMap(event, "EDP View", "View EDP"))
        ualListener?.didViewPage(pageView)
    }

    override fun didViewList() {
    }

    override fun didViewMap() {
    }

    override fun didViewOfferCard() {
    }

    override fun didViewQueueIt(json: String) {
    }

    override fun didStopOfferCard() {
    }

    override fun didPerformActionWith(action: Map<String, String>) {
        ualListener?.didPerformActionWith(action)
    }

    override fun didAddToCart(cart: Cart, products: MutableList<Product>, customAttributes: MutableMap<String, String>) {
        ualListener?.didAddToCart(cart, products, customAttributes)
    }

    override fun didTransaction(transaction: Transaction, products: MutableList<Product>, customAttributes: MutableMap<String, String>) {
    }

    override fun startLoginActivity(callbackUrl: String) {
    }

    /**
     * With no listener or no status, the page is told the user is logged out.
     */
    override fun onLoginStatusRequested() {
        val isLoggedIn: Boolean? = TicketmasterPurchase.getInstance().getOAuthListener()?.get()?.getLoginStatus()
        android.util.Log.d("PurchaseActivity", " UFC: appviewLoginStatusUpdated($isLoggedIn)")
        UnifiedWebViewUtil.appviewLoginStatusUpdated(webView, isLoggedIn ?: false)
    }

    /**
     * The token comes back as an OAuth broadcast. With no checkout pending, onOAuthAvailable then
     * only updates the page's login status.
     */
    override fun onShowSignIn() {
        android.util.Log.d("PurchaseActivity", "UFC: appviewShowSignIn()")
        val oAuthListenerWeakRef = TicketmasterPurchase.getInstance().getOAuthListener()
        val oAuthListener = oAuthListenerWeakRef?.get()
        oAuthListener?.getOAuthToken()
    }

    /**
     * The MFA parameters are parsed from the page's JSON and handed to the host's sign-in screen.
     */
    override fun onShowSignIn(json: String) {
        android.util.Log.d("PurchaseActivity", "UFC: appviewShowSignIn()")
        val mfaParams = UnifiedWebViewUtil.getMfaParams(json)
        val listener: OAuthListener? = TicketmasterPurchase.getInstance().getOAuthListener()?.get()
        listener?.showSignInWithParams(mfaParams)
    }

    /**
     * The host runs MFA with this activity and reports back through the MFA completed or failed
     * broadcasts.
     */
    override fun onInitMFA(json: String) {
        android.util.Log.d("PurchaseActivity", "UFC: appviewGetLoginStatus()")
        TicketmasterPurchase.getInstance().getOAuthListener()?.get()?.initMfa(
            UnifiedWebViewUtil.getMfaParams(json),
            this
        )
    }

    /**
     * The host is asked for a refreshed token, which arrives through the OAuth broadcast like a
     * normal login.
     */
    override fun onUpdateLogin() {
        android.util.Log.d("PurchaseActivity", "UFC: onUpdateLogin()")
        val oAuthListenerWeakRef = TicketmasterPurchase.getInstance().getOAuthListener()
        val oAuthListener = oAuthListenerWeakRef?.get()
        oAuthListener?.getUpdatedOAuthToken()
    }

    override fun invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu()
    }

    /**
     * optString returns an empty string when eventId is missing. Malformed JSON is only logged,
     * with no fetch and no flag set.
     */
    override fun appviewSpaLoadForCalendar(json: String) {
        Log.d("PURCHASE_ACTIVITY", "appviewSpaLoad$json")
        try {
            val jsonObject = JSONObject(json)
            fetchEventDetails(jsonObject.optString("eventId"))
            isEventFromCalendar = true
        } catch (e: JSONException) {
            e.message?.let { Log.d("appviewspa parse error", it) }
        }
    }

    /**
     * Has an effect only once the menu exists; otherwise isCal stays false and the calendar item
     * stays hidden.
     */
    override fun enableAppViewCalendar() {
        android.util.Log.d("PURCHASE_ACTIVITY", "calendar enabled")
        if (!isFinishing && calendarItem != null) {
            isCal = true
            invalidateOptionsMenu()
        }

    }

    /**
     * The web view is hidden, not removed, while the page animates; stopAnimating shows it again.
     * Both run on the UI thread.
     */
    override fun startAnimating() {
        runOnUiThread {
            webView.setVisibility(View.INVISIBLE)
        }

    }

    override fun stopAnimating() {
        runOnUiThread {
            webView.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Needs setupToolbar and setupWebview first. Opacity is scrollY clamped to 0..h/5, divided by
     * h/5, where h is the content height: with h = 1000, scrollY 50 gives 0.25, and 300 or more
     * gives 1.
     */
    fun fadeOutTitleOnWebViewScrolling() {
        titleView = toolbar.findViewById(R.id.title)
        subTitleView = toolbar.findViewById(R.id.subtitle)
        webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val contentHeight = TicketmasterUtils.getContentHeightInPixel(webView)
            val division = contentHeight / 5
            val opacityValue = Math.min(Math.max(scrollY, 0).toFloat(), division.toFloat()) / division
            titleView.alpha = opacityValue
            subTitleView.alpha = opacityValue
        }
    }

    /**
     * Each setter writes into the same intent, and buildIntent returns that object, so calls made
     * after buildIntent still change it. Of the shown creators, only this builder sets
     * EXTRA_DOMIAN_NAME and EXTRA_OVER_FLOW_MENUS.
     */
    class PurchaseIntentBuilder(context: Context, eventId: String) {
        private var intent: Intent

        init {
            intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra(EXTRA_EVENT_ID, eventId)
        }

        fun buildIntent() = intent

        fun setCameFrom(cameFrom: String?) {
            intent.putExtra(EXTRA_CAME_FROM, cameFrom)
        }

        fun setEnvironment(domainName: String?) {
            intent.putExtra(EXTRA_DOMIAN_NAME, domainName)
        }

        fun setDiscreteId(discreteId: String) {
            intent.putExtra(EXTRA_DID, discreteId)
        }

        fun setClubSiteConfiguration(clubSiteConfiguration: ClubSiteConfiguration) {
            intent.putExtra(EXTRA_CLUB_SITES_CONFIGURATION, clubSiteConfiguration)
        }

        fun setOverFlowMenus(overflowMenus: ArrayList<String>) {
            intent.putStringArrayListExtra(EXTRA_OVER_FLOW_MENUS, overflowMenus)
        }

        fun setShareMessage(shareMessage: String?) {
            intent.putExtra(EXTRA_SHARE_MESSAGE, shareMessage)
        }
    }
}

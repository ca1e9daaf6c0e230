/*
 * Runs a ticket-selection web view screen. onLoad stores the authentication, configuration,
 * listeners and discovery API, wires callbacks onto the JavaScript interface, and fetches event
 * details on the IO dispatcher. A successful fetch sets the title and toolbar and posts the
 * ticket-selection URL for the view to load. Navigations pass through shouldHandleUrl, which lets
 * TicketUrlHandlers load a URL in place, open it in custom tabs, or store a checkout URL and ask
 * for login. A returned token sets cookies for every domain, then opens checkout, or only sets
 * cookies in the MFA flow. onLoad must run first because every lateinit field is set there.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.usecase.Resource
import com.dranotix.discoveryapi.usecase.isError
import com.dranotix.discoveryapi.usecase.isSuccess
import com.dranotix.discoveryapi.utils.toTMMarketDomain
import com.dranotix.mobile.discovery.unified.UnifiedWebViewUtil
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.exception.TMWebViewException
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegate
import com.dranotix.purchase.internal.ui.ticket.entity.MFADetails
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterface
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase
import com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers
import com.dranotix.purchase.internal.util.Event
import com.dranotix.purchase.internal.util.TimeDuration
import com.dranotix.purchase.internal.util.getDomainList
import com.dranotix.purchase.internal.util.getHmacCookie
import com.dranotix.purchase.internal.util.getSotcCookie
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.google.gson.JsonParser
import org.json.JSONObject
import timber.log.Timber
import java.io.Serializable
import java.net.URI
import java.net.URL

/**
 * Title and subtitle formatting and menu behaviour are delegated to the injected
 * SubtitleDateFormatter and MenuDelegate, so calls such as setSubtitle, setData, setMenuListeners
 * and refreshMenu resolve to those objects.
 */
internal class PurchaseViewModel(
    private val getTicketSelectionUrlUseCase: GetTicketSelectionUrlUseCase,
    private val timeDuration: TimeDuration,
    private val progressBarTimer: ProgressBarTimer,
    internal val ticketJavaScriptInterface: TicketJavaScriptInterface,
    private val ticketUrlHandlers: TicketUrlHandlers,
    internal val saveMFACookieUseCase: SaveMFACookieUseCase,
    subtitleDateFormatter: SubtitleDateFormatter,
    menuDelegate: MenuDelegate,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val mainCoroutineDispatcher: CoroutineDispatcher,
    private val cookieManager: CookieManager,
    internal val googleAnalyticsTracker: GoogleAnalyticsTracker,
    internal val context: Context
) : ViewModel(), SubtitleDateFormatter by subtitleDateFormatter, MenuDelegate by menuDelegate {

    /**
     * Assigned only in onLoad; reading it earlier throws UninitializedPropertyAccessException,
     * which includes getMarket's callers in openCheckout and the fetch coroutine.
     */
    internal lateinit var tmAuthentication: TMAuthentication
    internal lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    internal var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    private var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null
    private var tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
    /**
     * Read only by the suspend fetchEventDetails, which onLoad starts after assigning it.
     */
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI
    internal var analyticAppIDs: AnalyticsAppIDs? = null

    /**
     * The JvmName annotations rename the generated JVM getter and setter to favoritesStateField
     * while Kotlin code still uses favoritesState.
     */
    @get:JvmName("favoritesStateField") @set:JvmName("favoritesStateField")
    var favoritesState: Boolean = false
    internal var isQueue = false
    /**
     * Set by onShowSignInWithJsonCallback when the page sends MFA parameters and cleared by
     * onMFASuccess; setAccessToken uses it to skip opening checkout.
     */
    private var isMfaFlow = false
    /**
     * Counts completed sotc cookie callbacks across domains; updateWebCookiesListener resets it
     * once the threshold is reached.
     */
    private var webCookiesCount = 0

    /**
     * Each private mutable LiveData is exposed below as a read-only LiveData; the Event-wrapped
     * ones carry one-shot actions such as navigation, so a re-observing screen can tell whether an
     * action was already handled.
     */
    private val loadUrlMutableLiveData = MutableLiveData<String>()
    private val loadingMutableLiveData = MutableLiveData<Boolean>()
    private val webpageLoadedMutableLiveData = MutableLiveData<Boolean>()
    private val titleMutableLiveData = MutableLiveData<String>()
    internal val errorMutableLiveData = MutableLiveData<Exception>()

    val errorLiveData: LiveData<Exception> = errorMutableLiveData
    private val openCheckoutMutableLiveData = MutableLiveData<Event<CheckoutParams>>()
    private val openInCustomTabsMutableLiveData = MutableLiveData<Event<String>>()

    internal val updateDeviceTokenMutableLiveData = MutableLiveData<String>()
    internal val updateLoginMutableLiveData = MutableLiveData<Boolean>()
    internal val mfaFailedMutableLiveData = MutableLiveData<Event<String>>()
    internal val openLoginMutableLiveData = MutableLiveData<Event<Unit>>()
    internal val openMFAMutableLiveData = MutableLiveData<Event<MFADetails>>()

    internal var eventDetails: DiscoveryEvent? = null
    /**
     * Holds the URL captured by the checkout handler in shouldHandleUrl until openCheckout puts it
     * in CheckoutParams and resets it to empty.
     */
    private var checkoutUrl = ""

    /**
     * Built once the event fetch succeeds; also used as the toolbar fallback URL and in the error
     * report on a failed fetch.
     */
    private var eventDetailsPageUrl = ""

    /**
     * Runs when updateWebCookiesListener decides that enough domain cookies are set, and tells
     * observers the page's login state changed.
     */
    private val webCookiesSet = {
        updateLoginMutableLiveData.postValue(true)
    }

    /**
     * In the MFA flow the token only refreshes cookies; setAccessToken does not open checkout on
     * this path.
     */
    private val mfaAccessTokenCallback = { accessToken: String ->
        setupWebCookies(accessToken)
    }

    val loadUrlLiveData: LiveData<String> = loadUrlMutableLiveData
    val loadingLiveData: LiveData<Boolean> = loadingMutableLiveData
    val titleLiveData: LiveData<String> = titleMutableLiveData
    val openCheckoutLiveData: LiveData<Event<CheckoutParams>> = openCheckoutMutableLiveData
    val openInCustomTabsLiveData: LiveData<Event<String>> = openInCustomTabsMutableLiveData

    val updateDeviceTokenLiveData: LiveData<String> = updateDeviceTokenMutableLiveData
    val updateLoginLiveData: LiveData<Boolean> = updateLoginMutableLiveData
    val mfaFailedLiveData: LiveData<Event<String>> = mfaFailedMutableLiveData
    val openLoginLiveData: LiveData<Event<Unit>> = openLoginMutableLiveData
    val openMFALiveData: LiveData<Event<MFADetails>> = openMFAMutableLiveData

    val webpageLoadedLiveData: LiveData<Boolean> = webpageLoadedMutableLiveData

    /**
     * Prefers the market derived from the authentication locale and falls back to the
     * configuration's hostType when there is no authentication, no locale, or no matching domain.
     */
    fun getMarket(
        tmAuthentication: TMAuthentication?,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    ): TMMarketDomain {
        val localeString = tmAuthentication?.configuration?.base?.localeString
        val market: TMMarketDomain = localeString.toTMMarketDomain()
            ?: tmPurchaseWebsiteConfiguration.hostType
        return market
    }


    val javascriptInterfaceName: String = "android"
    val javascriptInterface: TicketJavaScriptInterface
        get() = ticketJavaScriptInterface

    /**
     * Prefixes the web view's own user agent without a separator, so "Mozilla/5.0" becomes
     * "TM-Android-Mobile-App/1.0Mozilla/5.0".
     */
    fun buildUserAgentString(userAgentString: String): String {
        return "TM-Android-Mobile-App/1.0$userAgentString"
    }

    /**
     * Asks the event service for the event and, if the first result is an error, requests it once
     * more and returns the second result whatever it is.
     */
    internal suspend fun fetchEventDetails(eventId: String): Resource<DiscoveryEvent> {
        val eventService = tmDiscoveryAPI.getEventService()
        var eventResource = eventService.getEventDetailsResult(eventId)

        val error = eventResource.isError()

        if (error) {
            //call again
            eventResource = tmDiscoveryAPI.getEventService().getEventDetailsResult(eventId)
        }
        return eventResource
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the ViewModel
     * is cleared; results go out with postValue because this is off the main thread.
     */
    private fun fetchEventDetails(
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    ) {
        viewModelScope.launch(ioCoroutineDispatcher) {
            // The timer callback runs on the main thread after DELAY. It shows the progress bar,
            // replaces eventDetails with an empty DiscoveryEvent, stops the page animation, closes
            // the screen and tells the navigation listener that the event page timed out.
            progressBarTimer.startProgressBarTimer({
                runOnMainThread(viewModelScope, DELAY) {
                    showProgressBar(true)
                    eventDetails = DiscoveryEvent()
                    ticketJavaScriptInterface.onStopAnimation?.invoke()
                    onClose()
                    tmPurchaseNavigationListener?.eventPageTimedOut()
                }
            }, this)
            // Resolves to the suspend overload by its single String argument and may make two
            // network calls.
            val eventResource = fetchEventDetails(tmPurchaseWebsiteConfiguration.eventId)

            if (eventResource.isSuccess()) {
                eventDetails = eventResource.data
                eventDetails?.let {
                    tmPurchaseUserAnalyticsListener?.onTicketSelectionStarted(it)
                }

                // Same market rule as getMarket, repeated inline.
                val market = tmAuthentication.configuration?.base?.localeString?.toTMMarketDomain()
                    ?: tmPurchaseWebsiteConfiguration.hostType

                eventResource.data?.apply {
                    setTitleAndSubtitle(this)
                    // The platform tag is appended to whatever URL getUrl returns; hostID comes
                    // from the event that was just fetched.
                    eventDetailsPageUrl = getTicketSelectionUrlUseCase.getUrl(
                        market,
                        tmPurchase,
                        tmPurchaseWebsiteConfiguration,
                        eventDetails?.hostID
                    ) + urlPlatformTag
                    // Must follow the eventDetailsPageUrl assignment, because setEventForToolbar
                    // falls back to that URL when the event has no external URL.
                    setEventForToolbar(this)
                }

                // The view loads the new URL only after the title, subtitle and toolbar are
                // already set from the same event.
                loadUrlMutableLiveData.postValue(eventDetailsPageUrl)
            } else {
                // Wraps a non-Exception error, or a missing one, in a plain Exception so the
                // navigation listener always receives an Exception. Observers of the error
                // LiveData get a fixed user-facing message instead.
                val errorException =
                    ((eventResource.error as? Exception) ?: Exception(""))
                errorMutableLiveData.postValue(Exception("Could not fetch event details."))
                tmPurchaseNavigationListener?.errorOnEventDetailsPage(errorException)
                // runCatching keeps a failure in building the URL or in the analytics listener
                // from escaping the coroutine.
                runCatching {
                    tmPurchaseWebAnalyticsListener?.errorOnPageLoad(
                        URL(
                            eventDetailsPageUrl
                        ), errorException
                    )
                }
            }
        }
    }

    /**
     * Stops and clears the load timer only when isError is false; with true it does nothing.
     */
    private fun notifyWebpageLoaded(isError: Boolean) {
        if (!isError) {
            timeDuration.setEndTime()
            timeDuration.clear()
        }
    }

    /**
     * Re-applies the current eventDetails, navigation listener, handlers and the four callbacks on
     * every call, so the handlers always see the latest state. It then returns the handlers'
     * decision for this URI.
     */
    fun shouldHandleUrl(url: String): Boolean {
        val uri = URI(url)
        ticketUrlHandlers.setUpData(eventDetails, tmPurchaseNavigationListener)
        ticketUrlHandlers.setupHandlers()

        // Stores the URL and asks the screen to show login. openCheckout later uses the stored URL
        // once a token arrives through onLoginSuccess. The trailing Unit makes the lambda's return
        // type Unit.
        val handleUrlForCheckout = { uriValue: URI ->
            Timber.d("XXX-checkout url -> $uriValue")
            checkoutUrl = uri.toString()
            Timber.d("XXX-Sending value in login live data from handleUrlForCheckout")
            viewModelScope.launch {
                openLoginMutableLiveData.postValue(
                    Event(
                        content = Unit
                    )
                )
            }
            Unit
        }

        // Uses setValue, not postValue, so it must be invoked on the main thread, which holds
        // while shouldHandle runs from web view callbacks on that thread.
        val handleUrl = { uriValue: URI ->
            loadUrlMutableLiveData.value = uriValue.toString()
        }

        // The live stream route and the default route both post the URL to custom tabs; only the
        // handler chosen by TicketUrlHandlers differs.
        val handleUrlForLiveNationStream = { uriValue: URI ->
            openInCustomTabsMutableLiveData.value = Event(uriValue.toString())
        }

        val handleUrlForDefaultUseCase = { uriValue: URI ->
            openInCustomTabsMutableLiveData.value = Event(uriValue.toString())
        }

        ticketUrlHandlers.setUpListeners(
            handleUrlForCheckout,
            handleUrlForLiveNationStream,
            handleUrlForDefaultUseCase,
            handleUrl
        )

        return ticketUrlHandlers.shouldHandle(uri)
    }

    /**
     * Logged in means a host token that is neither null nor empty.
     */
    suspend fun isUserLoggedIn(): Boolean {
        var isUserLoggedIn = false
        val hostToken = tmAuthentication.getToken(AuthSource.HOST)
        if (!hostToken.isNullOrEmpty()) {
            isUserLoggedIn = true
        }
        return isUserLoggedIn
    }

    /**
     * Needs eventDetails from a successful fetch and the checkoutUrl stored by shouldHandleUrl. It
     * sends a checkout analytics hit, emits CheckoutParams once, clears the stored URL, and
     * reports that ticket selection ended because checkout began.
     */
    private fun openCheckout(userToken: String) {
        Timber.d("XXX-PurchaseViewModel openCheckout called")
        val market =
            tmAuthentication.configuration?.base?.localeString.toTMMarketDomain()
                ?: tmPurchaseWebsiteConfiguration.hostType

        // Checked first so that the non-null assertions inside the block cannot fail unless
        // another thread clears eventDetails in between.
        if (eventDetails != null) {
            CheckoutParams(
                checkoutUrl = checkoutUrl,
                accessToken = userToken,
                discoveryEvent = eventDetails!!,
                market = market
            ).apply {
                // Analytics results are ignored; the success and failure callbacks are empty, so
                // the checkout navigation never waits on tracking.
                googleAnalyticsTracker.trackData(
                    configuration = GoogleAnalyticsConfiguration(
                        event = com.dranotix.analytics.google.Event.CHECKOUT,
                        eventId = eventDetails?.discoveryID,
                        venueId = eventDetails?.venues?.get(0)?.discoveryID,
                        venueName = eventDetails?.venues?.get(0)?.name,
                        artistName = eventDetails?.name,
                        productAction = "Login Status: true",
                        clientAppName = analyticAppIDs?.appInstallerID,
                        clientAppID = analyticAppIDs?.appInstallerID,
                        sdkAppID = analyticAppIDs?.appID,
                        screenName = ScreenName.PURCHASE_PAGE
                    ),
                    onSuccess = {},
                    onFail = {}
                )
                Timber.d("XXX-PurchaseViewModel openCheckout checkoutUrl: ${this.checkoutUrl}")
                // setValue requires the main thread, the same thread that onLoginSuccess reaches
                // this through setAccessToken.
                openCheckoutMutableLiveData.value = Event(this)
                // Cleared after emitting so a later token does not reuse a URL from a previous
                // checkout.
                this@PurchaseViewModel.checkoutUrl = ""
                tmPurchaseUserAnalyticsListener?.apply {
                    onTicketSelectionFinished(
                        event = eventDetails!!,
                        reason = TMTicketSelectionEndReason.CheckoutBegan
                    )
                }
                return
            }
        } else {
            Timber.d("Event details null")
            // Without event details there is nothing to build CheckoutParams from, so the user
            // sees an error and stays on the page.
            errorMutableLiveData.value =
                Exception("Can't go to checkout. Please try again.")
        }
    }

    /**
     * Routes the token by isMfaFlow. The MFA path only sets web cookies; the normal path sets
     * cookies and then opens checkout with the same token.
     */
    internal fun setAccessToken(accessToken: String) {
        if (isMfaFlow) {
            mfaAccessTokenCallback(accessToken)
        } else {
            setupWebCookies(accessToken)
            openCheckout(accessToken)
        }
    }

    internal fun setEventForToolbar(event: DiscoveryEvent) {
        // Uses the event's external URL when present; a null or empty value falls back to the
        // ticket-selection page URL.
        val url = event.externalURL.takeUnless { it.isNullOrEmpty() } ?: eventDetailsPageUrl
        setData(event, url)
    }

    internal fun setTitleAndSubtitle(event: DiscoveryEvent) {
        // A null event name becomes an empty title, and the subtitle comes from the delegated
        // formatter.
        titleMutableLiveData.postValue(event.name ?: "")
        setSubtitle(event)
    }

    /**
     * Compares against two fixed package names, ignoring case; favorites are shown only for those
     * two packages.
     */
    internal fun shouldShowFavorites(packageName: String): Boolean {
        return "com.dranotix.mobile.android.na".equals(packageName, true) ||
                "com.dranotix.purchase".equals(packageName, true)
    }

    /**
     * Reports a user dismissal only when event details are loaded; before that, nothing is
     * reported.
     */
    fun onBackPressed() {
        eventDetails?.let {
            tmPurchaseUserAnalyticsListener
                ?.onTicketSelectionFinished(
                    it, TMTicketSelectionEndReason.UserDismissedTicketSelection
                )
        }
    }

    /**
     * Always reports a ticket-selection error with an empty DiscoveryEvent, whatever the screen
     * state; the timeout callback in fetchEventDetails also calls it.
     */
    fun onClose() {
        tmPurchaseNavigationListener?.onPurchaseClosed()
        tmPurchaseUserAnalyticsListener
            ?.onTicketSelectionFinished(
                DiscoveryEvent(),
                TMTicketSelectionEndReason.TicketSelectionError
            )
    }

    /**
     * Reports only when url, code and main-page flag are all present and the error is for the main
     * page, so failed sub-resource loads are ignored. It then stops the animation, which hides the
     * progress bar and marks the page as loaded.
     */
    fun onWebViewError(
        url: String?, isErrorForMainPage: Boolean?, errorCode: Int?, errorDescription: CharSequence?
    ) {
        if (url != null && errorCode != null && isErrorForMainPage != null) {
            if (isErrorForMainPage == false) {
                return
            }
            tmPurchaseWebAnalyticsListener?.errorOnPageLoad(
                URL(url), TMWebViewException(errorCode, errorDescription?.toString() ?: "")
            )
            ticketJavaScriptInterface.onStopAnimation?.invoke()
        }
    }

    /**
     * Returns true only for an error message it has forwarded to web analytics with code 0; any
     * other message returns false.
     */
    fun onConsoleMessage(url: String, isError: Boolean, message: String?): Boolean {
        if (isError && message != null) {
            tmPurchaseWebAnalyticsListener?.errorOnWebpage(URL(url), TMWebViewException(0, message))
            return true
        }
        return false
    }

    fun onLoginSuccess(accessTokenData: AccessTokenData) {
        Timber.d("Access token host received")
        // A missing host access token becomes an empty string, which is then still passed on to
        // set cookies and possibly open checkout.
        setAccessToken(accessTokenData.hostAccessToken.orEmpty())
    }

    fun onMFASuccess(deviceVerificationToken: String) {
        // Cleared before the flow runs so that a later token from setAccessToken goes down the
        // checkout path again.
        isMfaFlow = false
        viewModelScope.launch {
            mfaSuccessFlow(deviceVerificationToken, this@PurchaseViewModel)
        }
    }

    fun onMFAFailed(error: Serializable?) {
        // The error is put into the message through string interpolation, so a null error appears
        // as "null".
        mfaFailedMutableLiveData.postValue(Event("MFA failed $error"))
    }

    fun onLoad(
        tmAuthentication: TMAuthentication,
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        tmPurchaseNavigationListener: TMPurchaseNavigationListener?,
        tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener?,
        tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
        tmPurchaseFavoritesListener: TMPurchaseFavoritesListener?,
        tmPurchaseSharingListener: TMPurchaseSharingListener?,
        tmDiscoveryAPI: TMDiscoveryAPI,
        analyticsAppIDs: AnalyticsAppIDs
    ) {
        // All fields are assigned before the listener setup and the fetch below, because both read
        // them.
        this.tmPurchaseWebsiteConfiguration = tmPurchaseWebsiteConfiguration
        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
        this.tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener
        this.tmPurchaseWebAnalyticsListener = tmPurchaseWebAnalyticsListener
        this.tmPurchaseFavoritesListener = tmPurchaseFavoritesListener
        this.tmAuthentication = tmAuthentication
        this.tmDiscoveryAPI = tmDiscoveryAPI
        this.analyticAppIDs = analyticsAppIDs

        setupTicketWebViewListeners()
        setupTicketJavaScriptListeners()
        setMenuListeners(
            tmPurchaseWebsiteConfiguration = tmPurchaseWebsiteConfiguration,
            tmPurchaseFavoritesListener = tmPurchaseFavoritesListener,
            tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener,
            tmPurchaseSharingListener = tmPurchaseSharingListener
        )
        // Starts the page animation and the load timer before the fetch, so the progress UI shows
        // while event details are requested.
        ticketJavaScriptInterface.startAnimating()
        timeDuration.setStartTime()
        fetchEventDetails(
            tmPurchase,
            tmPurchaseWebsiteConfiguration
        )
    }

    private fun showProgressBar(isShowProgressBar: Boolean) {
        loadingMutableLiveData.postValue(isShowProgressBar)
    }

    /**
     * For each domain, sets both the hmac and sotc cookies from the token. Only the sotc callback
     * advances the counter in updateWebCookiesListener. flush then asks CookieManager to persist
     * the cookies.
     */
    private fun setupWebCookies(accessToken: String) {
        viewModelScope.launch(mainCoroutineDispatcher) {
            getDomainList().forEach {
                //Set hmac and sotc at once
                cookieManager.setCookie(it, getHmacCookie(accessToken)) { status ->
                    Timber.d("XXX-Setting hmac cookie for $it with status $status")
                }
                cookieManager.setCookie(it, getSotcCookie(accessToken)) { status ->
                    Timber.d("XXX-Setting sotc cookie for $it with status $status")
                    updateWebCookiesListener()
                }
            }

            cookieManager.flush()
        }
    }

    /**
     * Fires the cookies-set callback when the count of sotc callbacks equals the domain list size
     * minus one, then resets the count. With four domains, the third callback triggers it.
     */
    private fun updateWebCookiesListener() {
        webCookiesCount += 1
        val allCallingWebCookiesSet = webCookiesCount == getDomainList().size - 1

        if (allCallingWebCookiesSet) {
            webCookiesSet.invoke()
            webCookiesCount = 0
        }
    }

    private fun setupTicketJavaScriptListeners() {
        ticketJavaScriptInterface.apply {
            // Start and stop animation keep the progress bar and the webpageLoaded flag in step:
            // starting shows progress and marks the page as not loaded, stopping does the reverse.
            onStartAnimation = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onStartAnimation called")
                showProgressBar(true)
                webpageLoadedMutableLiveData.postValue(false)
            }

            onStopAnimation = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onStopAnimation called")
                showProgressBar(false)
                webpageLoadedMutableLiveData.postValue(true)
                notifyWebpageLoaded(true)
            }

            // The list view, seat map and offer card callbacks each report a sub-page to analytics
            // only when event details exist; only list view also launches a flow.
            onViewList = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onViewList called")
                eventDetails?.apply {
                    tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                        event = this,
                        subPage = TMPurchaseSubPage.EdpListView
                    )
                    viewModelScope.launch {
                        viewListFlow(this@PurchaseViewModel)
                    }
                }
            }

            onViewMap = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onViewMap called")
                eventDetails?.apply {
                    tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                        event = this,
                        subPage = TMPurchaseSubPage.EdpSeatMap
                    )
                }
            }

            onViewOfferCard = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onViewOfferCard called")
                eventDetails?.apply {
                    tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                        event = this,
                        subPage = TMPurchaseSubPage.EdpOfferCard
                    )
                }
            }

            onError = { errorString ->
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onError called")
                tmPurchaseWebAnalyticsListener?.errorOnWebpage(URL(""), Exception(errorString))
            }

            onShowSignInCallback = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onShowSignInCallback called")
                viewModelScope.launch {
                    showSignInFlow(this@PurchaseViewModel)
                }
            }

            onUpdateLoginCallback = {
                Timber.d("XXX-PurchaseViewModel ticketJavaScriptInterface onUpdateLoginCallback called")
                viewModelScope.launch {
                    updateLoginFlow(this@PurchaseViewModel)
                }
            }

            // The value arrives as a JSON string literal; parsing and reading asString unwraps it
            // to the inner JSON text before the MFA parameters are extracted. It also marks the
            // screen as being in a queue.
            didViewQueueIt = { value ->
                Timber.d("PurchaseViewModel ticketJavaScriptInterface didViewQueueIt called")
                isQueue = true
                val json = JsonParser.parseString(value).asString
                val params = UnifiedWebViewUtil.getMfaParams(json)
                viewModelScope.launch {
                    queueFlow(
                        model = this@PurchaseViewModel,
                        params = params
                    )
                }
            }

            // Login state is posted as false at once, before the sign-out flow coroutine runs.
            onSignOut = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onSignOut called")
                updateLoginMutableLiveData.postValue(false)
                viewModelScope.launch {
                    signOutFlow(this@PurchaseViewModel)
                }
            }

            enableCalendar = {
                Timber.d("PurchaseViewModel ticketJavaScriptInterface enableCalendar called")
                //Toggle calendar visibility
                refreshMenu()
            }

            // Reads eventId from the JSON payload and launches the SPA-loaded flow with it;
            // JSONObject throws on malformed JSON.
            appSpaLoaded = { json ->
                Timber.d("PurchaseViewModel ticketJavaScriptInterface appSpaLoaded called")
                val eventId = JSONObject(json).optString("eventId") ?: null
                eventId?.let {
                    viewModelScope.launch {
                        spaLoadedFlow(
                            model = this@PurchaseViewModel,
                            eventId = it
                        )
                    }
                }
            }
        }
    }

    /**
     * These handlers sit on the interface's nested web view listener; two different
     * onInitMFACallback properties are set, one here and one on the interface itself.
     */
    private fun setupTicketWebViewListeners() {
        ticketJavaScriptInterface.apply {
            ticketWebViewListener.apply {
                onPageViewed = { pageView ->
                    Timber.d("PurchaseViewModel ticketWebViewListener onPageViewed called")
                    tmPurchaseWebAnalyticsListener?.onWebpageReportedUALPageView(pageView)
                }

                onActionPerformed = { action ->
                    Timber.d("PurchaseViewModel ticketWebViewListener onActionPerformed called")
                    tmPurchaseWebAnalyticsListener?.onWebpageReportedUALUserAction(action)
                }

                onShowSignInWithJsonCallback = { json ->
                    Timber.d("PurchaseViewModel ticketWebViewListener onShowSignInWithJsonCallback called")
                    if (UnifiedWebViewUtil.getMfaParams(json).isNotEmpty()) {
                        isMfaFlow = true
                    }
                    viewModelScope.launch {
                        showSignInWithJsonFlow(this@PurchaseViewModel)
                    }
                }

                onLoginStatusRequestedCallback = {
                    Timber.d("XXX-PurchaseViewModel ticketWebViewListener onLoginStatusRequestedCallback called")
                    viewModelScope.launch {
                        loginStatusFlow(this@PurchaseViewModel)
                    }
                }

                // Like didViewQueueIt, the value is unwrapped from a JSON string literal before
                // the MFA parameters are read.
                onInitMFACallback = { value ->
                    Timber.d("PurchaseViewModel ticketJavaScriptInterface ticketWebViewListener onInitMFACallback called")
                    val json = JsonParser.parseString(value).asString
                    val params = UnifiedWebViewUtil.getMfaParams(json)

                    viewModelScope.launch {
                        initMfaFlow(
                            model = this@PurchaseViewModel,
                            params = params
                        )
                    }
                }
            }

            // This variant gets the JSON text directly, so it reads the parameters without
            // unwrapping first.
            onInitMFACallback = { json ->
                Timber.d("PurchaseViewModel ticketJavaScriptInterface onInitMFACallback called json: $json")
                val params = UnifiedWebViewUtil.getMfaParams(json)

                viewModelScope.launch {
                    initMfaJsonFlow(
                        model = this@PurchaseViewModel,
                        params = params
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        /**
         * Delay in milliseconds passed to runOnMainThread for the timer callback in
         * fetchEventDetails.
         */
        private const val DELAY = 100L
        /**
         * Starts with an ampersand, so it is added to the ticket-selection URL as one more query
         * parameter.
         */
        private const val urlPlatformTag = "&tmplatform=android-wv"
    }
}

/*
 * Drives a web-based checkout screen: onLoad stores the purchase context, wires callbacks on the
 * checkout JavaScript bridge, saves a checkout cookie and then publishes the rewritten checkout
 * URL for the view to load. Callbacks from the page come back as LiveData updates for loading
 * state, errors, cart timer visibility and transaction completion. They are also forwarded to the
 * optional analytics listeners and to the Google Analytics tracker. The view calls the remaining
 * public methods to filter URLs, report WebView errors and console messages, and signal page load,
 * cancellation, cart expiry or completion. onLoad must run before bridge callbacks fire, since
 * most of them do nothing while eventDetails is null.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.analytics.google.Product
import com.dranotix.analytics.google.ScreenName
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.exception.TMWebViewException
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutState
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterface
import com.dranotix.purchase.internal.ui.checkout.mapper.ICCPTransactionMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.OrderDataMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.TMPurchaseOrderMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALCommerceEventMapper
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatter
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.usecase.checkout.UpdateCheckoutUrlUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieParams
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase
import com.dranotix.purchase.internal.util.Event
import com.dranotix.purchase.internal.util.isSuccess
import com.dranotix.purchase.internal.util.TimeDuration
import com.dranotix.purchase.internal.utils.PurchaseUrlValidator
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import kotlinx.coroutines.launch
import java.net.URL
import timber.log.Timber

/**
 * Cart timer and subtitle members come by delegation to the injected cartTimerDelegate and
 * subtitleDateFormatter, so calling stopTimer through the interface or through the field reaches
 * the same object.
 */
internal class CheckoutViewModel(
    private val saveCheckoutCookieUseCase: SaveCheckoutCookieUseCase,
    private val updateCheckoutUrlUseCase: UpdateCheckoutUrlUseCase,
    private val timeDuration: TimeDuration,
    private val progressBarTimer: ProgressBarTimer,
    private val checkoutJavaScriptInterface: CheckoutJavaScriptInterface,
    private val tmPurchaseOrderMapper: TMPurchaseOrderMapper,
    private val orderDataMapper: OrderDataMapper,
    subtitleDateFormatter: SubtitleDateFormatter,
    private val cartTimerDelegate: CartTimerDelegate,
    private val checkoutUALCommerceEventMapper: UALCommerceEventMapper,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val iccpTransactionMapper: ICCPTransactionMapper
) : ViewModel(), CartTimerDelegate by cartTimerDelegate, SubtitleDateFormatter by subtitleDateFormatter {

    /**
     * Private mutable holders, each exposed read-only through its matching LiveData getter below,
     * so only this class can change them.
     */
    private val titleMutableLiveData = MutableLiveData<String>()
    private val transactionCompletedMutableLiveData = MutableLiveData<Boolean>()
    private val loadUrlMutableLiveData = MutableLiveData<String>()
    private val loadingMutableLiveData = MutableLiveData<Boolean>()
    private val webpageLoadedMutableLiveData = MutableLiveData<Boolean>()
    private val errorMutableLiveData = MutableLiveData<Exception>()
    /**
     * Cart timer visibility and ticket-list navigation are wrapped in Event, unlike the plain
     * values above.
     */
    private val showCartTimerMutableLiveData = MutableLiveData<Event<Boolean>>()
    private val openTicketListMutableLiveData = MutableLiveData<Event<Unit>>()

    /**
     * Context captured by onLoad. It stays null until then, and every bridge callback that needs
     * the event skips its work while it is null.
     */
    private var eventDetails: DiscoveryEvent? = null
    private var tmMarketDomain: TMMarketDomain? = null
    private var analyticAppIDs: AnalyticsAppIDs? = null
    /**
     * Starts empty and takes the raw URL in onLoad. It is replaced by the rewritten URL once the
     * coroutine in onLoad finishes.
     */
    private var checkoutUrl: String = ""

    /**
     * Public so the host can set them, but onLoad overwrites all three, with null if null is
     * passed.
     */
    var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null

    /**
     * Only onCheckoutCanceled and onCartExpired move this away from CHECKOUT_PENDING;
     * onDoneClicked and the transaction callbacks leave it unchanged.
     */
    private var checkoutState: CheckoutState = CheckoutState.CHECKOUT_PENDING

    /**
     * Fixed name returned together with javascriptInterface.
     */
    val javascriptInterfaceName: String
        get() = "android"

    val javascriptInterface: CheckoutJavaScriptInterface
        get() = checkoutJavaScriptInterface

    val titleLiveData: LiveData<String>
        get() = titleMutableLiveData

    val transactionCompletedLiveData: LiveData<Boolean>
        get() = transactionCompletedMutableLiveData

    val loadUrlLiveData: LiveData<String>
        get() = loadUrlMutableLiveData

    val webpageLoadedLiveData: LiveData<Boolean>
        get() = webpageLoadedMutableLiveData

    val loadingLiveData: LiveData<Boolean>
        get() = loadingMutableLiveData

    val errorLiveData: LiveData<Exception>
        get() = errorMutableLiveData

    val showCartTimerLiveData: LiveData<Event<Boolean>>
        get() = showCartTimerMutableLiveData

    val openTicketListLiveData: LiveData<Event<Unit>>
        get() = openTicketListMutableLiveData

    /**
     * Fields are assigned before setupListeners so the bridge lambdas read the current event, IDs
     * and listeners. The coroutine runs on viewModelScope's main dispatcher, which is why it can
     * assign LiveData.value directly.
     */
    fun onLoad(
        tmPurchase: TMPurchase,
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        checkoutParams: CheckoutParams,
        tmPurchaseNavigationListener: TMPurchaseNavigationListener?,
        tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
        tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener?,
        analyticsAppIDs: AnalyticsAppIDs
    ) {

        checkoutUrl = checkoutParams.checkoutUrl
        tmMarketDomain = tmPurchaseWebsiteConfiguration.hostType
        eventDetails = checkoutParams.discoveryEvent
        analyticAppIDs = analyticsAppIDs

        // Marks the page as loading before anything is fetched: loading is true and webpage-loaded
        // is false.
        isWebpageLoading(true)

        this.tmPurchaseNavigationListener = tmPurchaseNavigationListener
        this.tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener
        this.tmPurchaseWebAnalyticsListener = tmPurchaseWebAnalyticsListener

        setupListeners()

        viewModelScope.launch {
            // name may be null, in which case the title falls back to an empty string.
            checkoutParams.discoveryEvent.name.let {
                titleMutableLiveData.value = it ?: ""
            }

            setSubtitle(checkoutParams.discoveryEvent)

            // The timer is handed this coroutine's scope. When it fires, it hides the spinner only
            // if the spinner is still shown.
            progressBarTimer.startProgressBarTimer(callback = {
                if (loadingLiveData.value == true)
                    showProgressBar(false)
            }, coroutineScope = this)

            val params = SaveCheckoutCookieParams(
                tmMarketDomain = tmPurchaseWebsiteConfiguration.hostType,
                environment = tmPurchase.environment,
                accessToken = checkoutParams.accessToken
            )

            // The cookie is saved before the URL is published below. A failure is only logged, and
            // loading continues.
            val cookieUseCase = saveCheckoutCookieUseCase(params)
            if (cookieUseCase.isSuccess()) {
                Timber.d("Cookie use case success")
            } else {
                Timber.d("Cookie use case error = ${cookieUseCase.error}")
            }

            // The URL from checkoutParams is passed with the host type. The result replaces
            // checkoutUrl, and this value, not the original, is what the view receives.
            val url = updateCheckoutUrlUseCase.updateCheckoutUrl(
                checkoutParams.checkoutUrl,
                tmPurchaseWebsiteConfiguration.hostType
            )

            checkoutUrl = url

            Timber.d("XXXC-CheckoutViewModel checkoutUrl: $checkoutUrl")

            loadUrlMutableLiveData.value = checkoutUrl
            // Start mark for timeDuration; onPageLoaded sets the end mark and clears it.
            timeDuration.setStartTime()
        }
    }

    /**
     * Each call reassigns the bridge lambdas, so a repeated onLoad replaces the handlers rather
     * than adding more.
     */
    private fun setupListeners() {
        setupUIListeners()
        setupTransactionListener()
        setupAnalyticListener()
    }

    private fun setupAnalyticListener() {

        // UAL page views and user actions are forwarded unchanged to the web analytics listener,
        // if one is set.
        checkoutJavaScriptInterface.checkoutWebListener.onPageViewed = { ualPageViewEvent ->
            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALPageView(ualPageViewEvent)
        }

        checkoutJavaScriptInterface.checkoutWebListener.onActionPerformed = { ualPageActionEvent ->
            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALUserAction(ualPageActionEvent)
        }

        // Sub-page opens are reported only once eventDetails is known.
        checkoutJavaScriptInterface.onViewUpsell = {
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(it, TMPurchaseSubPage.CartUpsells)
            }
        }

        checkoutJavaScriptInterface.onViewShipping = {
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(it, TMPurchaseSubPage.CartShipping)
            }
        }

        checkoutJavaScriptInterface.onViewBilling = {
            eventDetails?.let {
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(it, TMPurchaseSubPage.CartBilling)
            }
        }

        // Unlike the sub-page callbacks, this one still reports when eventDetails is null, by
        // building a DiscoveryEvent from the JSON the page sent.
        checkoutJavaScriptInterface.onAppviewGoToMyEvents = { eventJson ->
            Timber.d("XXX-CheckoutViewModel onAppviewGoToMyEvents invoked json: $eventJson eventDetails: $eventDetails")
            eventDetails.let { eventFromDetails ->
                val discoveryEvent = eventFromDetails ?: DiscoveryEvent(eventJson)
                tmPurchaseUserAnalyticsListener?.onManageMyTicketsOpened(discoveryEvent)
            }
        }
    }

    private fun setupUIListeners() {

        // Each update launches a new coroutine in viewModelScope, shows the timer and hands that
        // coroutine's scope to setTimer along with the pending time.
        checkoutJavaScriptInterface.onCartTimerUpdated = { pendingTime ->

            viewModelScope.launch {
                showCartTimerMutableLiveData.postValue(Event(true))
                cartTimerDelegate.setTimer(pendingTime, this)
            }
        }

        checkoutJavaScriptInterface.onStartAnimation = {
            isWebpageLoading(true)
        }

        checkoutJavaScriptInterface.onStopAnimation = {
            isWebpageLoading(false)
        }

        // Page-reported errors use code 0 because the page sends only a message. postValue lets
        // this callback run off the main thread.
        checkoutJavaScriptInterface.onShowError = { errorMessage ->
            errorMutableLiveData.postValue(TMWebViewException(0, errorMessage))
        }

        // Maps the cart to an AddToCart UAL event and sends a CART hit to Google Analytics when
        // the event is known. The UAL event is forwarded even if eventDetails is null.
        checkoutJavaScriptInterface.checkoutWebListener.onCartAdded = { cart, products, customAttributes ->
            val cameToMyCheckout = checkoutUALCommerceEventMapper.fromParams(
                UALCommerceEvent.EventType.AddToCart,
                cart, products, null, customAttributes
            )

            eventDetails?.apply {
                // Venue ID and name come from the first venue and are null when venues is null or
                // empty.
                googleAnalyticsTracker.trackData(
                    configuration = GoogleAnalyticsConfiguration(
                        screenName = ScreenName.CHECKOUT_PAGE,
                        event = com.dranotix.analytics.google.Event.CART,
                        eventId = this.discoveryID,
                        artistName = this.name,
                        venueId = venues?.firstOrNull()?.discoveryID,
                        venueName = venues?.firstOrNull()?.name,
                        sdkAppID = analyticAppIDs?.appID,
                        clientAppName = analyticAppIDs?.appInstallerID,
                        clientAppID = analyticAppIDs?.appInstallerID,
                        productAction = "Login Status: true",
                    ),
                    onSuccess = {
                        Timber.d("Checkout Fragment - Google Analytics Succeeded")
                    },
                    onFail = {
                        Timber.d("Checkout Fragment - Google Analytics Failed")
                    }
                )
            }

            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALCommerceEvent(cameToMyCheckout)
        }
    }

    /**
     * Two bridge callbacks can complete a purchase: onOrderCompleted with raw JSON and
     * onTransactionComplete with parsed transaction data. Both stop the cart timer, hide it and
     * flag completion.
     */
    private fun setupTransactionListener() {

        // Everything here, including stopping the timer and flagging completion, is skipped when
        // eventDetails is null.
        checkoutJavaScriptInterface.onOrderCompleted = { json ->
            eventDetails?.let { event ->
                Timber.d("XXX-CheckoutViewModel checkoutWebListener.onOrderCompleted")

                cartTimerDelegate.stopTimer()
                showCartTimerMutableLiveData.postValue(Event(false))
                transactionCompletedMutableLiveData.postValue(true)
                // The JSON is parsed first and then combined with the stored event to build the
                // order used by both analytics calls.
                val data = orderDataMapper.parseOrder(json)
                val order = tmPurchaseOrderMapper.createOrder(data, event)

                // Google Analytics
                googleAnalyticsTracker.trackData(
                    configuration = GoogleAnalyticsConfiguration(
                        screenName = ScreenName.CHECKOUT_PAGE,
                        event = com.dranotix.analytics.google.Event.CHECKOUT,
                        venueName = order.venueName,
                        product = Product(
                            productName = order.eventName,
                            productId = order.identifier,
                            productCurrency = order.currencyCode,
                            productQuantity = order.ticketQuantity,
                            productFeeTotal = order.orderProcessingFeeTotal,
                            productBasePrice = order.basePriceTotal,
                            majorCategory = order.majorCategoryName,
                            ticketType = order.ticketType,
                        ),
                        sdkAppID = analyticAppIDs?.appID,
                        clientAppName = analyticAppIDs?.appInstallerID,
                        clientAppID = analyticAppIDs?.appInstallerID,
                        productAction = "Login Status: true",
                    ),
                    onSuccess = {
                        Timber.d("Checkout ViewModel onOrderCompleted - Google Analytics Succeeded")
                    },
                    onFail = {
                        Timber.d("Checkout ViewModel onOrderCompleted - Google Analytics Failed")
                    }
                )
                tmPurchaseUserAnalyticsListener?.onTicketPurchased(event, order)
            }
        }

        // Unlike onOrderCompleted, the timer stop and completion flag come before the null check,
        // so they run even without eventDetails. Only the order, analytics and UAL reporting need
        // the event.
        checkoutJavaScriptInterface.checkoutWebListener.onTransactionComplete = { transaction, items, customAttributes ->
            Timber.d("XXX-CheckoutViewModel checkoutWebListener.onTransactionComplete")
            cartTimerDelegate.stopTimer()
            showCartTimerMutableLiveData.postValue(Event(false))
            transactionCompletedMutableLiveData.postValue(true)

            eventDetails?.let { event ->
                val order = tmPurchaseOrderMapper.createOrder(transaction, items, customAttributes, event)
                tmPurchaseUserAnalyticsListener?.onTicketPurchased(event, order)

                // Google Analytics
                googleAnalyticsTracker.trackData(
                    configuration = GoogleAnalyticsConfiguration(
                        screenName = ScreenName.CHECKOUT_PAGE,
                        event = com.dranotix.analytics.google.Event.CHECKOUT,
                        venueName = order.venueName,
                        transactionId = transaction.transactionId,
                        transactionRevenue = transaction.totalAmount,
                        product = Product(
                            productName = order.eventName,
                            productId = order.identifier,
                            productCurrency = order.currencyCode,
                            productQuantity = order.ticketQuantity,
                            productFeeTotal = order.orderProcessingFeeTotal,
                            productBasePrice = order.basePriceTotal,
                            majorCategory = order.majorCategoryName,
                            ticketType = order.ticketType,
                        ),
                        sdkAppID = analyticAppIDs?.appID,
                        clientAppName = analyticAppIDs?.appInstallerID,
                        clientAppID = analyticAppIDs?.appInstallerID,
                        productAction = "Login Status: true",
                    ),
                    onSuccess = {
                        Timber.d("Checkout ViewModel onTransactionComplete - Google Analytics Succeeded")
                    },
                    onFail = {
                        Timber.d("Checkout ViewModel onTransactionComplete - Google Analytics Failed")
                    }
                )

                // The UAL Transaction event carries no cart, only items, the transaction and
                // custom attributes.
                val ualTransaction = checkoutUALCommerceEventMapper.fromParams(
                    UALCommerceEvent.EventType.Transaction,
                    null,
                    items,
                    transaction,
                    customAttributes
                )
                tmPurchaseWebAnalyticsListener?.onWebpageReportedUALCommerceEvent(ualTransaction)
            }
        }

        // ICCP transactions are mapped from JSON and forwarded as UAL commerce events without
        // needing eventDetails.
        checkoutJavaScriptInterface.checkoutWebListener.onICCPTransactionComplete = { iccpTransactionJson ->
            val iccp = iccpTransactionMapper.mapFromJson(iccpTransactionJson)
            val iccpEvent = checkoutUALCommerceEventMapper.fromICCPTransaction(iccp)
            tmPurchaseWebAnalyticsListener?.onWebpageReportedUALCommerceEvent(iccpEvent)
        }
    }

    /**
     * Prefixes the given agent string with a fixed app token and adds no separator. For an input
     * of " X", the result ends in "/1.0 X".
     */
    fun buildUserAgentString(userAgentString: String): String {
        return "TM-Android-Mobile-App/1.0$userAgentString"
    }

    /**
     * Keeps the two flags opposite: true posts loading true and loaded false, and false posts the
     * reverse.
     */
    private fun isWebpageLoading(isLoading: Boolean) {
        showProgressBar(isLoading)
        webpageLoadedMutableLiveData.postValue(!isLoading)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Uses postValue so bridge callbacks can call this from any thread. The posted value is
     * applied later on the main thread.
     */
    private fun showProgressBar(isLoading: Boolean) {
        loadingMutableLiveData.postValue(isLoading)
    }

    /**
     * True once checkout was canceled or the cart expired; false while pending.
     */
    fun shouldGoBack(): Boolean {
        return checkoutState != CheckoutState.CHECKOUT_PENDING
    }

    /**
     * True only for a positive count: 1 gives true, and 0 gives false.
     */
    fun showGoBackInWebView(totalPages: Int): Boolean {
        return totalPages > 0
    }

    /**
     * Sets the canceled state and reports UserDismissedCheckout if the event is known. It always
     * asks the view to open the ticket list.
     */
    fun onCheckoutCanceled() {
        checkoutState = CheckoutState.CHECKOUT_CANCELED
        eventDetails?.let {
            tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                event = it,
                reason = TMCheckoutEndReason.UserDismissedCheckout
            )
        }

        Timber.d("XXX-CheckoutViewModel onCheckoutCanceled()")

        // Assigns value directly, so this method must be called on the main thread.
        openTicketListMutableLiveData.value = Event(Unit)
    }

    /**
     * Works like cancellation but uses CART_TIME_EXPIRED and CartTimerExpired. Here the
     * ticket-list event is sent before the listener is called, and the main-thread rule applies
     * too.
     */
    fun onCartExpired() {
        checkoutState = CheckoutState.CART_TIME_EXPIRED
        openTicketListMutableLiveData.value = Event(Unit)
        eventDetails?.let {
            tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                event = it,
                reason = TMCheckoutEndReason.CartTimerExpired
            )
        }
    }

    /**
     * Reports UserCompletedPurchase only. It changes no state and sends no navigation event.
     */
    fun onDoneClicked() {
        eventDetails?.let {
            tmPurchaseUserAnalyticsListener?.onCheckoutFinished(
                event = it,
                reason = TMCheckoutEndReason.UserCompletedPurchase
            )
        }
    }

    /**
     * Ends the loading state and closes the timing window opened in onLoad.
     */
    fun onPageLoaded() {
        isWebpageLoading(false)
        timeDuration.setEndTime()
        timeDuration.clear()
    }

    /**
     * Matches two fixed substrings for fee information pages. Any URL containing either one may
     * open in an external browser.
     */
    fun isUrlAllowedInExternalBrowser(url: String): Boolean {
        return url.contains(
            "fees_charge.html?tm_link=_fees_charge"
        )
                ||
                url.contains(
                    "hc/en-nz/articles/360006676014-What-fees-can-I-expect-to-pay-"
                )
    }

    /**
     * Plain case-sensitive substring check against a fixed host fragment.
     */
    fun isMyOrderUrl(url: String): Boolean {
        return url.contains(
            "my.ticketmaster"
        )
    }

    fun isUrlAllowedToLoadInWebView(url: String): Boolean {
        return url.contains("checkout", true) && PurchaseUrlValidator.isValidHost(url)
    }

    fun onWebViewError(
        url: String,
        isErrorForMainPage: Boolean?,
        errorCode: Int?,
        errorDescription: CharSequence?
    ) {
        // Only main-page errors with a code are reported, and they end the loading state;
        // sub-resource errors and null codes are ignored. A null description becomes an empty
        // message, and URL(url) throws MalformedURLException for an unparsable url.
        if (isErrorForMainPage == true && errorCode != null) {
            tmPurchaseWebAnalyticsListener?.errorOnPageLoad(
                URL(url),
                TMWebViewException(errorCode, "${errorDescription ?: ""}")
            )
            isWebpageLoading(false)
        }
    }

    /**
     * Returns true only when an error message was forwarded to the web analytics listener; every
     * other message returns false.
     */
    fun onConsoleMessage(url: String, isError: Boolean, message: String?): Boolean {
        if (isError && message != null) {
            tmPurchaseWebAnalyticsListener?.errorOnWebpage(
                URL(url),
                TMWebViewException(0, message)
            )
            return true
        }
        return false
    }

    /**
     * Publishes a URL for the view to load. It assigns value, so call it on the main thread.
     */
    fun loadUrl(url: String) {
        loadUrlMutableLiveData.value = url
    }
}

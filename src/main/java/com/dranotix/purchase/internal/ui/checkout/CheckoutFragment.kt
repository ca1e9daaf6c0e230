/*
 * Hosts a checkout web page in a WebView and wires it to CheckoutViewModel. onCreate reads four
 * parcelable arguments, throwing if any is missing, then resolves a discovery API from Koin and
 * derives the app IDs. onViewCreated configures the WebView, subscribes to the view model's
 * LiveData and then calls onLoad, after which the view model drives URL loading, the title, the
 * timer and visibility through those observers. shouldOverrideUrlLoading routes every link the
 * page follows. Back presses and the toolbar navigation button both ask before releasing tickets,
 * and onDestroyView tears the WebView down.
 */
package com.dranotix.purchase.internal.ui.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.utils.isEvent
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.exception.TMFragmentFactoryNotFound
import com.dranotix.purchase.exception.TmInvalidConfigurationException
import com.dranotix.purchase.internal.extension.isError
import com.dranotix.purchase.internal.extension.openInCustomTabs
import com.dranotix.purchase.internal.extension.setVisibility
import com.dranotix.purchase.internal.extension.showErrorDialog
import com.dranotix.purchase.internal.extension.showWarningDialog
import com.dranotix.purchase.internal.ui.BaseFragment
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.internal.util.internationalSubdomains
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import com.dranotix.retail.R
import com.dranotix.retail.databinding.FragmentTmCheckoutBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

import java.net.URI

/**
 * Several of the lateinit fields below are assigned in onCreate. Reading one before onCreate runs
 * throws UninitializedPropertyAccessException.
 */
internal class CheckoutFragment : BaseFragment() {
    private val checkoutViewModel: CheckoutViewModel by viewModel()
    private lateinit var checkoutParams: CheckoutParams
    /**
     * These public listeners are read when onViewCreated passes them to onLoad, so a value
     * assigned later is not passed to onLoad. tmPurchaseUserAnalyticsListener is also read on each
     * order-page link.
     */
    var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null
    var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    private lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private lateinit var tmPurchase: TMPurchase
    private lateinit var tmAuthenticationParams: TMAuthenticationParams
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI
    private lateinit var appInstallerID: String
    private lateinit var appID: String
    /**
     * The binding is non-null only between onCreateView and onDestroyView. Code that can run
     * outside that window reads this nullable field instead of the accessor below, which would
     * throw.
     */
    private var _fragmentTmCheckoutBinding: FragmentTmCheckoutBinding? = null
    private val fragmentTmCheckoutBinding: FragmentTmCheckoutBinding
        get() = _fragmentTmCheckoutBinding!!

    /**
     * Both dialogs are kept so that onPause and onStop can dismiss them.
     */
    private var errorDialog: AlertDialog? = null
    private var warningDialog: AlertDialog? = null
    /**
     * Holds the last URL delivered by loadUrlLiveData and is empty until the first load. Error and
     * console reports pass it instead of the URL of the failing request.
     */
    var checkoutUrl: String = ""

    private fun goBack() {
        val hostUrlSplit = fragmentTmCheckoutBinding.webView.url?.let { URI(it).host }.orEmpty()
        // With no URL or no host the string is empty, and splitting it yields one empty element,
        // so index size-1 is always valid.
        val lastPart = hostUrlSplit.split(".")[hostUrlSplit.split(".").size - 1].lowercase()
        if(fragmentTmCheckoutBinding.webView.canGoBack() && !internationalSubdomains.contains(lastPart)){
            fragmentTmCheckoutBinding.webView.goBack()
        } else {
            Timber.d("XXX-CheckoutFragment goBack()")
            checkoutViewModel.onCheckoutCanceled()
        }
    }

    private fun setOnBackPressedDispatcher() {
        // Registered with the fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showTicketReleaseCautionDialog()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,callback)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops with the view and is attached
     * afresh if the view is recreated.
     */
    private fun setUpObservers() {
        checkoutViewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            fragmentTmCheckoutBinding.toolbar.title.setText(title)
        }

        // The subtitle has two sources, and whichever LiveData emits last sets the shown text.
        checkoutViewModel.getSubtitleTextLiveDate().observe(viewLifecycleOwner) { textStringId ->
            fragmentTmCheckoutBinding.toolbar.subtitle.setText(getString(textStringId))
        }

        checkoutViewModel.getSubtitleDateLiveData().observe(viewLifecycleOwner) { dateTmd ->
            fragmentTmCheckoutBinding.toolbar.subtitle.setText(
                dateTmd.toString(requireContext()))
        }

        checkoutViewModel.loadUrlLiveData.observe(viewLifecycleOwner) { url ->
            Timber.d("XXXC-Loading checkout url -> $url")
            // The URL is recorded before loading so that errors raised during this load report it.
            checkoutUrl = url
            fragmentTmCheckoutBinding.webView.loadUrl(url)
        }

        checkoutViewModel.loadingLiveData.observe(viewLifecycleOwner) { progressVisibility ->
            fragmentTmCheckoutBinding.progressBar.setVisibility(progressVisibility)
        }

        checkoutViewModel.webpageLoadedLiveData.observe(viewLifecycleOwner) { webViewVisibility ->
            fragmentTmCheckoutBinding.webView.setVisibility(webViewVisibility)
        }

        checkoutViewModel.pendingTimeLiveData.observe(viewLifecycleOwner) { timerText ->
            fragmentTmCheckoutBinding.toolbar.timer.text = timerText
        }

        // Acts only when the event and its contentIfNotHandled are both non-null.
        checkoutViewModel.timerFinishedLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                showExpiredTimerDialog()
            }
        }

        // Once the transaction completes, the navigation button becomes Done and its listener is
        // replaced. From then on it no longer shows the release-tickets dialog, although a back
        // press still does.
        checkoutViewModel.transactionCompletedLiveData.observe(viewLifecycleOwner) {
            fragmentTmCheckoutBinding.webView.visibility = View.VISIBLE
            fragmentTmCheckoutBinding.toolbar.navigationView.setText(R.string.tm_done)
            fragmentTmCheckoutBinding.toolbar.navigationView.setOnClickListener {
                checkoutViewModel.onDoneClicked()
            }
        }

        checkoutViewModel.openTicketListLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                val fragmentFactory = requireActivity().supportFragmentManager.fragmentFactory
                // The activity must install TMPurchaseFragmentFactory as its fragment factory.
                // Otherwise opening the ticket list throws.
                if(fragmentFactory !is TMPurchaseFragmentFactory)
                    throw TMFragmentFactoryNotFound("Please use TMPurchaseFragmentFactory")
                val ticketListFragment = fragmentFactory.instantiatePurchase(requireActivity().classLoader)
                // The same three configuration objects are passed on, keyed by class name,
                // matching the keys onCreate reads.
                ticketListFragment.arguments = bundleOf(
                    TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
                    TMPurchase::class.java.name to tmPurchase,
                    TMAuthenticationParams::class.java.name to tmAuthenticationParams
                )
                Timber.d("XXX-CheckoutFragment opening ticket list fragment")
                // Replaces the whole activity content, so this fragment is removed from the
                // screen.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, ticketListFragment)
                    .commit()
            }
        }
    }

    private fun setupCartTimer() {
        checkoutViewModel.showCartTimerLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                // Timer visibility is set from the event's content, and only the first time that
                // content is taken.
                fragmentTmCheckoutBinding.toolbar.timer.setVisibility(it)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        fragmentTmCheckoutBinding.webView.settings.let { settings ->
            settings.domStorageEnabled = true
            // JavaScript is needed for the page to call the interface registered below. File
            // access stays off and HTTP content on HTTPS pages is blocked.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Builds on the WebView's default user agent, with an empty string if none is
            // reported.
            settings.userAgentString =
                checkoutViewModel.buildUserAgentString(settings.userAgentString ?: "")
        }

        // This runs before onLoad in onViewCreated, so the interface exists before any page loads.
        // onDestroyView removes it under the same name.
        fragmentTmCheckoutBinding.webView.addJavascriptInterface(
            checkoutViewModel.javascriptInterface, checkoutViewModel.javascriptInterfaceName
        )

        fragmentTmCheckoutBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                checkoutViewModel.onPageLoaded()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Timber.e("main page error -> ${request?.isForMainFrame}, error -> ${error?.errorCode}, url -> ${request?.url}")
                // Only this error path reaches the view model. It passes the main-frame flag along
                // with code and description, any of which may be null.
                checkoutViewModel.onWebViewError(
                    checkoutUrl,
                    request?.isForMainFrame,
                    error?.errorCode,
                    error?.description
                )
            }

            // HTTP error responses are logged only, and the view model is not told.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.e("main page error -> ${request?.isForMainFrame}, error -> ${errorResponse?.statusCode} ${errorResponse?.mimeType}, url -> ${request?.url}")
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // The default WebViewClient implementation cancels the request, so SSL errors stop
                // the load and are only logged here.
                super.onReceivedSslError(view, handler, error)
                Timber.e("error -> ${error?.primaryError}")
            }

            // Returning true for every request means the WebView never follows a link on its own.
            // The checks run in order: allowed URLs go through the view model, order pages fire
            // analytics, event paths cancel checkout, and anything else opens in custom tabs.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Timber.d("XXX-CheckoutFragment shouldOverrideUrlLoading url: ${request?.url}")
                if (checkoutViewModel.isUrlAllowedToLoadInWebView(request?.url.toString()))
                    checkoutViewModel.loadUrl(request?.url.toString())
                else if (checkoutViewModel.isMyOrderUrl(request?.url.toString())) {
                    // Takes the path segment after "order". For example, ".../order/12345/details"
                    // gives "12345", while a URL with "order" absent or last gives "".
                    val splitUrl = request?.url.toString().split("/")
                    val orderId =
                        splitUrl.indexOfFirst { item -> item == "order" }
                            .let { index -> if (index == -1 || index + 1 >= splitUrl.size) "" else splitUrl[index + 1] }
                    // The DiscoveryEvent passed to analytics carries only the extracted order id.
                    val discoveryEvent = DiscoveryEvent(orderId)
                    Timber.d("XXX-CheckoutFragment isMyOrderUrl discoveryEvent: $discoveryEvent")
                    tmPurchaseUserAnalyticsListener?.onManageMyTicketsOpened(discoveryEvent)
                } else if(request?.url?.path?.isEvent() == true) {
                    // Following a link to an event page ends checkout rather than opening it.
                    checkoutViewModel.onCheckoutCanceled()
                } else {
                    openInCustomTabs(request?.url.toString())
                }
                return true
            }
        }

        fragmentTmCheckoutBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // The view model's result is returned, so returning true marks the message as
                // handled by this client.
                return checkoutViewModel.onConsoleMessage(checkoutUrl, consoleMessage.isError(), consoleMessage?.message())
            }
        }

    }

    private fun showExpiredTimerDialog() {
        // Stored in errorDialog so lifecycle callbacks can dismiss it. OK first dismisses the
        // dialog, then reports the expired cart.
        errorDialog = showErrorDialog(
            title = R.string.tm_sorry,
            message = R.string.tm_timer_dialog_message,
            dismiss = R.string.tm_ok,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                checkoutViewModel.onCartExpired()
            }
        )
        errorDialog?.show()

    }

    private fun showTicketReleaseCautionDialog() {
        // Confirming calls goBack, which either steps back in web history or cancels checkout.
        // Cancel only closes the dialog.
        warningDialog = showWarningDialog(
            message = R.string.tm_release_tickets_message,
            positiveButtonText = R.string.tm_release_tickets,
            negativeButtonText = R.string.tm_cancel,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                goBack()
            },
            negativeButtonListener = { dialog, _ -> dialog.dismiss() }
        )
        warningDialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach makes back presses ask for confirmation from the start.
        setOnBackPressedDispatcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContext(requireContext())

        // API 33 and later use the typed getParcelable. Older versions use the untyped call with a
        // safe cast, so a missing value or one of the wrong type both throw
        // TmInvalidConfigurationException. The same applies to the three reads below.
        checkoutParams =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable(CheckoutParams::class.java.name, CheckoutParams::class.java)
            else
                requireArguments().getParcelable<Parcelable>(CheckoutParams::class.java.name) as? CheckoutParams)
                ?: throw TmInvalidConfigurationException()
        tmPurchaseWebsiteConfiguration =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable(TMPurchaseWebsiteConfiguration::class.java.name, TMPurchaseWebsiteConfiguration::class.java)
            else
                requireArguments().getParcelable<Parcelable>(TMPurchaseWebsiteConfiguration::class.java.name) as? TMPurchaseWebsiteConfiguration)
                ?: throw TmInvalidConfigurationException()
        tmPurchase =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable(TMPurchase::class.java.name, TMPurchase::class.java)
            else
                requireArguments().getParcelable<Parcelable>(TMPurchase::class.java.name) as? TMPurchase)
                ?: throw TmInvalidConfigurationException()

        tmAuthenticationParams =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getParcelable(TMAuthenticationParams::class.java.name, TMAuthenticationParams::class.java)
            else
                requireArguments().getParcelable<Parcelable>(TMAuthenticationParams::class.java.name) as? TMAuthenticationParams)
                ?: throw TmInvalidConfigurationException()

        // Koin's lazy injection is resolved at once with the API key and host type.
        tmDiscoveryAPI = getKoin().inject<TMDiscoveryAPI> {
            parametersOf(tmPurchase.apiKey, tmPurchaseWebsiteConfiguration.hostType)
        }.value

        // The package name is used while a context exists. Only without one does it fall back to
        // the brand name, then to an empty string.
        appInstallerID = context?.packageName ?: tmPurchaseWebsiteConfiguration.brandName.orEmpty()
        // Fixed value reported as the SDK's own app ID in analytics.
        appID = "com.dranotix.retail"

        Timber.d("XXX-CheckoutFragment checkoutParams: $checkoutParams")
        Timber.d("XXX-CheckoutFragment tmPurchaseWebsiteConfiguration: $tmPurchaseWebsiteConfiguration")
        Timber.d("XXX-CheckoutFragment tmPurchase: $tmPurchase")
        Timber.d("XXX-CheckoutFragment tmAuthenticationParams: $tmAuthenticationParams")
        Timber.d("XXX-CheckoutFragment tmDiscoveryAPI: $tmDiscoveryAPI")
        Timber.d("XXX-CheckoutFragment appInstallerID: $appInstallerID")
        Timber.d("XXX-CheckoutFragment appID: $appID")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentTmCheckoutBinding = FragmentTmCheckoutBinding.inflate(inflater, container, false)

        // Depends on tmPurchase, so onCreate must have completed first.
        setupToolbar(fragmentTmCheckoutBinding.toolbar.toolbar, tmPurchase.brandColor)

        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.setSupportActionBar(fragmentTmCheckoutBinding.toolbar.toolbar)
            // Home and up are hidden because a custom navigationView acts as the navigation
            // control.
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(false)
        }

        return fragmentTmCheckoutBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order: the chrome client is cleared and the JS interface removed, then the
        // WebView is detached from its parent before destroy. The binding is nulled last so the
        // accessor throws afterwards.
        _fragmentTmCheckoutBinding?.webView?.setWebChromeClient(null)
        _fragmentTmCheckoutBinding?.webView?.removeJavascriptInterface(checkoutViewModel.javascriptInterfaceName)
        _fragmentTmCheckoutBinding?.root?.removeView(_fragmentTmCheckoutBinding?.webView)
        _fragmentTmCheckoutBinding?.webView?.removeAllViews()
        _fragmentTmCheckoutBinding?.webView?.destroy()
        _fragmentTmCheckoutBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Dismissing and nulling both dialogs here makes the repeat in onStop a harmless no-op.
        errorDialog?.dismiss()
        errorDialog = null
        warningDialog?.dismiss()
        warningDialog = null
    }

    override fun onStop() {
        super.onStop()
        // Also runs if onPause has already cleared the dialogs, when the null checks skip the
        // calls.
        errorDialog?.dismiss()
        errorDialog = null
        warningDialog?.dismiss()
        warningDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView clients and interface are set up before the observers and onLoad, so the
        // first URL load hits a configured WebView.
        setupWebView()
        setUpObservers()
        setupCartTimer()
        // Clearing the icon and insets lets the custom navigationView sit at the toolbar's start
        // edge.
        fragmentTmCheckoutBinding.toolbar.toolbar.navigationIcon = null
        fragmentTmCheckoutBinding.toolbar.toolbar.setContentInsetsRelative(0, 0)
        fragmentTmCheckoutBinding.toolbar.navigationView.setVisibility(true)
        fragmentTmCheckoutBinding.toolbar.navigationView.setOnClickListener { showTicketReleaseCautionDialog() }
        // Pairs the host package (or fallback) with the fixed SDK ID.
        val appIDs = AnalyticsAppIDs(appInstallerID, appID)
        checkoutViewModel.onLoad(tmPurchase,
            tmPurchaseWebsiteConfiguration,
            checkoutParams,
            tmPurchaseNavigationListener,
            tmPurchaseUserAnalyticsListener,
            tmPurchaseWebAnalyticsListener,
            appIDs
        )
        // onViewCreated runs each time the view is created, so checkout-started analytics fire
        // again if the view is recreated.
        tmPurchaseUserAnalyticsListener?.onCheckoutStarted(checkoutParams.discoveryEvent)
        // Both client name and client ID use appInstallerID. The venue is the first venue's name
        // or null, and the product action is a fixed string.
        googleAnalyticsTracker.trackData(
            GoogleAnalyticsConfiguration(
                clientAppName = appInstallerID,
                clientAppID = appInstallerID,
                sdkAppID = appID,
                screenName = ScreenName.CHECKOUT_PAGE,
                event = Event.CHECKOUT,
                eventDate = checkoutParams.discoveryEvent.startDate,
                venueName = checkoutParams.discoveryEvent.venues?.firstOrNull()?.name,
                productAction = "Login Status: true"
            ), {
                // Success and failure of the tracking call are only logged.
                Timber.d("Checkout Fragment - Google Analytics Succeeded")
            }, {
                Timber.d("Checkout Fragment - Google Analytics Failed")
            }
        )
    }
}

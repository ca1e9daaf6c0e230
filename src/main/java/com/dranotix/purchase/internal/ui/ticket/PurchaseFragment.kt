/*
 * Hosts a ticket purchase web page in a WebView and connects it to native UI, login and
 * multi-factor screens, sharing, favorites and a checkout screen. onCreate reads three required
 * Parcelable arguments and prepares an authentication builder. onViewCreated wires the LiveData
 * observers and the WebView, then starts a coroutine that builds authentication and the discovery
 * API before passing everything to PurchaseViewModel.onLoad. From then on the view model drives
 * the screen through LiveData: URLs to load, JavaScript to run in the page, menu refreshes, and
 * requests to open login, MFA, custom tabs or checkout. Login and MFA results flow back into the
 * view model, which sends status to the page through UnifiedWebViewUtil.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.mobile.discovery.unified.UnifiedWebViewUtil
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.entity.AnalyticsAppIDs
import com.dranotix.purchase.exception.TMEventNotFoundException
import com.dranotix.purchase.exception.TMFragmentFactoryNotFound
import com.dranotix.purchase.exception.TmInvalidConfigurationException
import com.dranotix.purchase.internal.extension.isError
import com.dranotix.purchase.internal.extension.openInCustomTabs
import com.dranotix.purchase.internal.extension.setVisibility
import com.dranotix.purchase.internal.extension.showErrorDialog
import com.dranotix.purchase.internal.ui.BaseFragment
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener
import com.dranotix.retail.R
import com.dranotix.retail.databinding.FragmentTmPurchaseBinding
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Checkout navigation casts the activity's fragment factory to TMPurchaseFragmentFactory and
 * throws TMFragmentFactoryNotFound otherwise, so this screen must be hosted by a fragment manager
 * using that factory.
 */
internal class PurchaseFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin's viewModel delegate. It holds the page state that the
     * observers below render.
     */
    private val purchaseViewModel by viewModel<PurchaseViewModel>()

    /**
     * These listener fields are handed to the view model when onLoad is called. Assigning a
     * different listener to a field after that does not change the reference the view model
     * already holds. The navigation listener is also read directly by goBack and onCreate.
     */
    var tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
    var tmPurchaseNavigationListener: TMPurchaseNavigationListener? = null
    var tmPurchaseShareListener: TMPurchaseSharingListener? = null
    var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    var tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null
    /**
     * Captured in onPrepareMenu so updateFavoriteMenu can change the icon outside menu callbacks.
     * Until the menu is first prepared it is null, and icon updates do nothing.
     */
    private var purchaseMenu: Menu? = null

    private lateinit var tmPurchase: TMPurchase
    private lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI
    /**
     * Non-null only between onCreateView and onDestroyView. The getter below throws outside that
     * window, which is why onReceivedError and the teardown code read this nullable field instead.
     */
    private var _fragmentTmPurchaseBinding: FragmentTmPurchaseBinding? = null
    private val fragmentTmPurchaseBinding
        get() = _fragmentTmPurchaseBinding!!

    /**
     * eventId is copied from the website configuration in onCreate. eventUrl records the last URL
     * pushed through loadUrlLiveData; both stay empty until then.
     */
    private var eventId: String = ""
    private var eventUrl: String = ""
    /**
     * Assigned at the end of onCreate, after the blank eventId check, and later combined into
     * AnalyticsAppIDs and the analytics payload.
     */
    private lateinit var appID: String
    private lateinit var appInstallerID: String

    /**
     * Read from the arguments in onCreate, used to build the authentication builder and forwarded
     * unchanged to the checkout fragment.
     */
    private lateinit var tmAuthenticationParams: TMAuthenticationParams
    /**
     * Nullable so setupAuthentication can create it from Koin if it is missing. onCreate normally
     * fills it first.
     */
    private var tmAuthenticationBuilder: TMAuthentication.Builder? = null
    /**
     * Assigned only inside the coroutine started in onViewCreated. The login and MFA observers
     * therefore depend on their events arriving after setupAuthentication has run.
     */
    private lateinit var tmAuthentication: TMAuthentication

    /**
     * Kept so onPause and onStop can dismiss a dialog that is still showing.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Steps back through the WebView history first. Only when there is no history left does it
     * report onPurchaseClosed; it never removes the fragment itself.
     */
    private fun goBack() {
        if (fragmentTmPurchaseBinding.webView.canGoBack()) {
            fragmentTmPurchaseBinding.webView.goBack()
        } else {
            tmPurchaseNavigationListener?.onPurchaseClosed()
        }
    }

    /**
     * The callback is registered with this fragment as lifecycle owner. It is active only while
     * the fragment is started and is removed when the fragment is destroyed.
     */
    private fun setOnBackPressedDispatcher() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                purchaseViewModel.onBackPressed()
                // isEnabled is cleared before goBack, so only the first back press is intercepted.
                // Later presses go to the dispatcher's other callbacks or the activity default,
                // even when the first press only moved back one page in the WebView.
                isEnabled = false
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Turns view model signals into actions on the WebView and menu. Each observer is bound to
     * viewLifecycleOwner, so it is removed together with the view.
     */
    private fun setWebViewObservers() {
        purchaseViewModel.getInfoLiveData().observe(viewLifecycleOwner) {
            // A javascript: URL runs the named function in the currently loaded page instead of
            // navigating away from it.
            fragmentTmPurchaseBinding.webView.loadUrl("javascript:window.openEventInfoDialog()")
        }
        purchaseViewModel.getCalendarLiveData().observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.webView.loadUrl("javascript:window.toggleCalendar()")
        }
        purchaseViewModel.getRefreshMenuLiveData().observe(viewLifecycleOwner) {
            // Invalidating the options menu makes onPrepareMenu run again, which re-reads
            // menuVisibility and the favorite state.
            requireActivity().invalidateOptionsMenu()
        }
        // Passes the device verification token, which the view model emits after onMFASuccess,
        // into the page.
        purchaseViewModel.updateDeviceTokenLiveData.observe(viewLifecycleOwner) { deviceVerificationToken ->
            AppLog.info("PurchaseFragment appviewMfaCompletedSuccess")
            UnifiedWebViewUtil.appviewMfaCompletedSuccess(
                fragmentTmPurchaseBinding.webView,
                deviceVerificationToken
            )
        }

        purchaseViewModel.mfaFailedLiveData.observe(viewLifecycleOwner) { event ->
            AppLog.info("PurchaseFragment mfaFailedLiveData: $event")
            // The page is notified only when contentIfNotHandled yields a non-null value.
            event.contentIfNotHandled?.let {
                UnifiedWebViewUtil.appviewMfaCompletedFailure(
                    fragmentTmPurchaseBinding.webView,
                    it
                )
            }
        }
        purchaseViewModel.getFavoriteLiveData().observe(viewLifecycleOwner) { value ->
            AppLog.info("XXX-PurchaseFragment favoriteLiveData value: $value")
            // The raw value is stored first and the icon is then drawn from getFavoritesState. The
            // menu therefore shows whatever state the view model ends up holding.
            purchaseViewModel.setFavoritesState(value)
            updateFavoriteMenu(purchaseViewModel.getFavoritesState())
        }
        purchaseViewModel.updateLoginLiveData.observe(viewLifecycleOwner) { value ->
            AppLog.info("XXX-PurchaseFragment updateLoginLiveData: $value")
            val webView = fragmentTmPurchaseBinding.webView
            UnifiedWebViewUtil.appviewLoginStatusUpdated(webView, value)
        }
    }

    /**
     * Reuses the builder from onCreate and creates one through Koin only if it is still null. The
     * result is needed by getMarket and onLoad, which run after this in the same coroutine.
     */
    private suspend fun setupAuthentication() {
        if (tmAuthenticationBuilder == null) {
            tmAuthenticationBuilder = get<TMAuthentication.Builder> { parametersOf(tmAuthenticationParams) }
        }
        tmAuthentication = tmAuthenticationBuilder!!.build(requireActivity())
    }

    private fun setupDiscoveryAPI(domain: TMMarketDomain) {
        // Koin supplies a TMDiscoveryAPI for the purchase API key and the market domain. The
        // domain comes from getMarket, so this call must follow setupAuthentication.
        tmDiscoveryAPI = get { parametersOf(tmPurchase.apiKey, domain) }
    }

    private fun setupNavigationObserver() {
        // Opens checkout by replacing whatever occupies android.R.id.content. No back stack entry
        // is added, so Back does not return to this fragment. The argument keys are class names,
        // the same scheme onCreate uses to read its own arguments.
        purchaseViewModel.openCheckoutLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { checkoutParams ->
                val fragmentManager = requireActivity().supportFragmentManager
                val fragmentFactory =
                    fragmentManager.fragmentFactory as? TMPurchaseFragmentFactory ?: throw TMFragmentFactoryNotFound("Please use TMPurchaseFragmentFactory")
                // The activity's class loader is passed to instantiateCheckout on the custom
                // factory.
                val classLoader = requireActivity().classLoader
                val checkoutFragment = fragmentFactory.instantiateCheckout(classLoader).apply {
                    arguments = bundleOf(
                        CheckoutParams::class.java.name to checkoutParams,
                        TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
                        TMPurchase::class.java.name to tmPurchase,
                        TMAuthenticationParams::class.java.name to tmAuthenticationParams
                    )
                }
                AppLog.info("XXX-opening checkout fragment")
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, checkoutFragment).commit()
            }
        }
        purchaseViewModel.openInCustomTabsLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { url ->
                openInCustomTabs(url)
            }
        }
        // If the authentication SDK returns no login intent, the user gets a short toast instead.
        purchaseViewModel.openLoginLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.run {
                AppLog.info("Opening login intent")
                val loginIntent = tmAuthentication.getLoginIntent(requireActivity())
                if (loginIntent != null) {
                    loginLauncher.launch(loginIntent)
                } else {
                    Toast.makeText(activity, R.string.tm_login_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        purchaseViewModel.openMFALiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { mfaDetails ->
                AppLog.info("Opening MFA intent")
                // Member id, the smart queue flag and extra properties all come from the view
                // model's MFA request. A null intent falls back to the same login error toast.
                val mfaIntent = tmAuthentication.getMFAIntent(
                    requireActivity(),
                    mfaDetails.memberId,
                    mfaDetails.fromSmartQueue,
                    mfaDetails.additionalProperties
                )
                if (mfaIntent != null) {
                    mfaLauncher.launch(mfaIntent)
                } else {
                    Toast.makeText(activity, R.string.tm_login_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupUIObservers() {
        purchaseViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showTicketSelectionErrorDialog(it.message)
        }
        // The URL is stored in eventUrl before loading, so eventUrl always matches the most recent
        // request from the view model.
        purchaseViewModel.loadUrlLiveData.observe(viewLifecycleOwner) {
            eventUrl = it
            AppLog.debug("loading event url -> $it")
            fragmentTmPurchaseBinding.webView.loadUrl(it)
        }
        purchaseViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // setVisibility is this module's extension and takes the observed value directly.
            fragmentTmPurchaseBinding.progressBar.setVisibility(it)
        }
        purchaseViewModel.webpageLoadedLiveData.observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.webView.setVisibility(it)
        }
        purchaseViewModel.titleLiveData.observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.toolbar.title.text = it.trim()
        }
        // The two subtitle sources write the same TextView, so whichever emits last is shown. Here
        // the value is a string resource id; below it is an object rendered with a Context.
        purchaseViewModel.getSubtitleTextLiveDate().observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.toolbar.subtitle.text = getString(it)
        }
        purchaseViewModel.getSubtitleDateLiveData().observe(viewLifecycleOwner) {
            fragmentTmPurchaseBinding.toolbar.subtitle.text = it.toString(requireContext())
        }
        purchaseViewModel.getShareLiveData().observe(viewLifecycleOwner) {
            // Plain-text ACTION_SEND inside a chooser, so the user picks the target app every
            // time.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, it)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.tm_share_via)))
        }
    }

    /**
     * DOM storage and JavaScript stay on for the page and for the injected interface.
     * Compatibility mode lets a secure page load some insecure sub-resources, as the platform
     * decides.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        fragmentTmPurchaseBinding.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            allowFileAccess = true
            userAgentString =
                purchaseViewModel.buildUserAgentString(this.userAgentString ?: "")
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Exposes the view model's object to page scripts under javascriptInterfaceName.
        // onDestroyView removes it using the same name.
        fragmentTmPurchaseBinding.webView
            .addJavascriptInterface(
                purchaseViewModel.javascriptInterface,
                purchaseViewModel.javascriptInterfaceName
            )

        fragmentTmPurchaseBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading the URL, and false lets it
                // continue. A null request becomes the string "null", because toString is called
                // on a null Uri.
                return purchaseViewModel.shouldHandleUrl(request?.url.toString())
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                AppLog.warning("main page error -> ${request?.isForMainFrame}, error -> ${error?.errorCode}, url -> ${request?.url}")
                // Reports the current page URL, or an empty string once the binding is gone.
                // isForMainFrame lets the view model tell a page failure from a failed
                // sub-resource.
                purchaseViewModel.onWebViewError(
                    _fragmentTmPurchaseBinding?.webView?.url ?: "",
                    request?.isForMainFrame,
                    error?.errorCode,
                    error?.description
                )
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base implementation cancels the request, so a page with a certificate error
                // does not load. This override adds only logging.
                super.onReceivedSslError(view, handler, error)
                AppLog.warning("error -> $error")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // HTTP errors are logged but not forwarded to the view model, unlike
                // onReceivedError.
                AppLog.warning("main page error -> ${request?.isForMainFrame}, error -> ${errorResponse?.statusCode} ${errorResponse?.mimeType}, url -> ${request?.url}")
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
        fragmentTmPurchaseBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                AppLog.warning("Webview error ${consoleMessage?.message()} -- From line ${consoleMessage?.lineNumber()} of ${consoleMessage?.sourceId()}")
                // The view model's boolean is returned to the WebView, where true marks the
                // console message as handled. isError is an extension that accepts a nullable
                // message.
                return purchaseViewModel.onConsoleMessage(
                    url = fragmentTmPurchaseBinding.webView.url ?: "",
                    isError = consoleMessage.isError(),
                    message = consoleMessage?.message()
                )
            }
        }
    }

    private fun showTicketSelectionErrorDialog(message: String?) {
        // If showErrorDialog returns null, nothing is shown and errorDialog stays null. The OK
        // handler closes the purchase flow in the view model and then steps back like the toolbar
        // button.
        errorDialog =
            showErrorDialog(
                R.string.tm_sorry,
                R.string.tm_ticket_selection_error,
                R.string.tm_ok,
                message
            ) { dialog, _ ->
                purchaseViewModel.onClose()
                dialog.dismiss()
                goBack()
            }?.also {
                it.show()
            }
    }

    /**
     * Registered as property initializers because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    // A missing extra still counts as a login: a default AccessTokenData is passed
                    // to onLoginSuccess. Result codes other than OK and CANCELED are ignored.
                    val accessTokenData = result.data?.getParcelableExtra<AccessTokenData>(
                        "ACCESS_TOKEN_DATA"
                    ) ?: AccessTokenData()
                    purchaseViewModel.onLoginSuccess(accessTokenData)
                    AppLog.info("Login success")
                }
                AppCompatActivity.RESULT_CANCELED -> AppLog.info("Login Failed/Canceled")
            }
        }
    private val mfaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    val deviceVerificationToken =
                        result.data?.getStringExtra("DEVICE_VERIFIED_TOKEN")

                    // A successful result without a token is only logged, so the page is never
                    // told about that MFA outcome.
                    if (deviceVerificationToken != null) {
                        purchaseViewModel.onMFASuccess(deviceVerificationToken)
                        AppLog.info("MFA OK")
                    } else {
                        AppLog.warning("deviceVerificationToken empty")
                    }
                }
                AppCompatActivity.RESULT_CANCELED ->
                    result.data?.getSerializableExtra("MFA_ERROR").also {
                        AppLog.info("MFA canceled $it")
                        purchaseViewModel.onMFAFailed(it)
                    }
            }
        }
    /**
     * Added in onViewCreated with Lifecycle.State.RESUMED, so these items appear only while the
     * view is resumed.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Clearing first means only this file's menu resource is shown, even if the menu
            // already held other items.
            menu.clear()
            menuInflater.inflate(R.menu.tm_purchase_menu, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            purchaseMenu = menu
            // The favorite item is visible only when the view model allows favorites for the host
            // package name. Its icon is refreshed at the same moment.
            menu.findItem(R.ViewIds.purchase_menu_item_favorite)?.also { item ->
                val visible =
                    if (purchaseViewModel.shouldShowFavorites(requireContext().packageName)) {
                        updateFavoriteMenu(purchaseViewModel.getFavoritesState())
                        true
                    } else {
                        false
                    }
                item.setVisible(visible)
            }
            menu.findItem(R.ViewIds.purchase_menu_item_info)?.also { item ->
                item.isVisible = purchaseViewModel.menuVisibility?.showInfo == true
            }
            menu.findItem(R.ViewIds.purchase_menu_item_calendar)?.also { item ->
                item.isVisible = purchaseViewModel.menuVisibility?.showCalendar == true
            }
            menu.findItem(R.ViewIds.purchase_menu_item_share)?.also { item ->
                item.isVisible = purchaseViewModel.menuVisibility?.showShare == true
            }

            // Info and calendar use action views, and clicks on an action view do not reach
            // onMenuItemSelected. Their listeners are therefore attached here again on every
            // prepare.
            menu.findItem(R.ViewIds.purchase_menu_item_info)?.also { item ->
                item.actionView?.setOnClickListener {
                    purchaseViewModel.onInfoMenuItemClicked()
                }
            }
            menu.findItem(R.ViewIds.purchase_menu_item_calendar)?.also { item ->
                item.actionView?.setOnClickListener {
                    purchaseViewModel.onCalendarMenuItemClicked()
                }
            }
        }

        // Only share and favorite are consumed. Returning false for any other id leaves it to
        // other menu handlers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.ViewIds.purchase_menu_item_share -> {
                    purchaseViewModel.onShareMenuItemClicked()
                    true
                }
                R.ViewIds.purchase_menu_item_favorite -> {
                    purchaseViewModel.onFavoriteMenuItemClicked()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Picks the filled or the outlined heart. This does nothing when purchaseMenu is null or has
     * no favorite item.
     */
    private fun updateFavoriteMenu(isFavorites: Boolean) {
        val icon = ContextCompat.getDrawable(
            requireActivity(),
            if (isFavorites) R.drawable.baseline_favorite_24 else R.drawable.baseline_favorite_border_24
        )
        purchaseMenu?.findItem(R.ViewIds.purchase_menu_item_favorite)?.setIcon(icon)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering in onAttach installs the back callback before any view exists.
        setOnBackPressedDispatcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContext(requireContext())
        // API 33 and newer use the typed getParcelable, and older versions cast the untyped
        // result. A missing or wrong-typed argument throws TmInvalidConfigurationException.
        tmPurchase = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(TMPurchase::class.java.name, TMPurchase::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>(TMPurchase::class.java.name) as? TMPurchase
            }
            ) ?: throw TmInvalidConfigurationException()
        tmPurchaseWebsiteConfiguration = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    TMPurchaseWebsiteConfiguration::class.java.name,
                    TMPurchaseWebsiteConfiguration::class.java
                )
            } else {
                requireArguments().getParcelable<Parcelable>(TMPurchaseWebsiteConfiguration::class.java.name)
                    as? TMPurchaseWebsiteConfiguration
            }
            ) ?: throw TmInvalidConfigurationException()
        tmAuthenticationParams = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    TMAuthenticationParams::class.java.name,
                    TMAuthenticationParams::class.java
                )
            } else {
                requireArguments().getParcelable<Parcelable>(TMAuthenticationParams::class.java.name)
                    as? TMAuthenticationParams
            }
            ) ?: throw TmInvalidConfigurationException()

        tmAuthenticationBuilder = get<TMAuthentication.Builder> { parametersOf(tmAuthenticationParams) }

        // A blank event id is reported to the navigation listener and a back press is dispatched.
        // The fragment is not started yet, so the callback from onAttach is not active and other
        // handlers receive the press. The return skips assigning appID and appInstallerID.
        if (tmPurchaseWebsiteConfiguration.eventId.isBlank()) {
            tmPurchaseNavigationListener?.errorOnEventDetailsPage(TMEventNotFoundException())
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        eventId = tmPurchaseWebsiteConfiguration.eventId
        appInstallerID =
            context?.packageName ?: tmPurchaseWebsiteConfiguration.brandName ?: ""
        appID = "com.dranotix.retail"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _fragmentTmPurchaseBinding = FragmentTmPurchaseBinding.inflate(inflater, container, false)
        // The overflow icon is tinted white so it stays visible on the branded toolbar.
        fragmentTmPurchaseBinding.toolbar.toolbar.overflowIcon?.let {
            it.setTint(ContextCompat.getColor(requireContext(), R.color.white))
        }
        setupToolbar(fragmentTmPurchaseBinding.toolbar.toolbar, tmPurchase.brandColor)
        (getActivity() as? AppCompatActivity)?.setSupportActionBar(fragmentTmPurchaseBinding.toolbar.toolbar)

        return fragmentTmPurchaseBinding.root
    }

    /**
     * Observers and WebView settings are installed before the coroutine runs. Anything onLoad
     * emits is then observed, and any URL it loads goes to a configured WebView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentTmPurchaseBinding.toolbar.toolbar.setNavigationOnClickListener {
            goBack()
        }
        setupUIObservers()
        setupWebView()
        setupNavigationObserver()
        setWebViewObservers()

        // The order inside matters: authentication first, then the market that depends on it, then
        // the discovery API for that market, then onLoad, which needs all of them.
        lifecycleScope.launch {
            setupAuthentication()
            setupDiscoveryAPI(
                purchaseViewModel.getMarket(
                    tmAuthentication,
                    tmPurchaseWebsiteConfiguration
                )
            )

            purchaseViewModel.onLoad(
                tmAuthentication,
                tmPurchase,
                tmPurchaseWebsiteConfiguration,
                tmPurchaseNavigationListener,
                tmPurchaseWebAnalyticsListener,
                tmPurchaseUserAnalyticsListener,
                tmPurchaseFavoritesListener,
                tmPurchaseShareListener,
                tmDiscoveryAPI,
                AnalyticsAppIDs(appInstallerID = appInstallerID, appID = appID)
            )

            (requireActivity() as MenuHost).addMenuProvider(
                menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
            // The host identifier is sent as both client app name and client id. The login status
            // is read once, after onLoad has run.
            googleAnalyticsTracker.trackData(
                GoogleAnalyticsConfiguration(
                    eventId = tmPurchaseWebsiteConfiguration.eventId,
                    clientAppName = appInstallerID,
                    clientAppID = appInstallerID,
                    sdkAppID = appID,
                    screenName = ScreenName.EDP_PAGE,
                    event = Event.PURCHASE,
                    productAction = "Login Status: ${purchaseViewModel.isUserLoggedIn()}"
                ),
                {
                    AppLog.info("Purchase Fragment - Google Analytics Succeeded")
                },
                {
                    AppLog.info("Purchase Fragment - Google Analytics Failed")
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the favorite icon on resume, in case the state changed while another screen was
        // in front.
        if (purchaseViewModel.shouldShowFavorites(requireContext().packageName)) {
            updateFavoriteMenu(purchaseViewModel.getFavoritesState())
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on both pause and stop. The field is nulled after the first dismissal, so the
        // second call does nothing.
        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun onStop() {
        super.onStop()
        errorDialog?.dismiss()
        errorDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the chrome client and the JavaScript bridge, removes the WebView from its
        // parent, then destroys it. The binding is cleared only after that, since every step reads
        // it.
        _fragmentTmPurchaseBinding?.webView?.webChromeClient = null
        _fragmentTmPurchaseBinding?.webView?.removeJavascriptInterface(purchaseViewModel.javascriptInterfaceName)
        _fragmentTmPurchaseBinding?.root?.removeView(_fragmentTmPurchaseBinding?.webView)
        _fragmentTmPurchaseBinding?.webView?.removeAllViews()
        _fragmentTmPurchaseBinding?.webView?.destroy()

        _fragmentTmPurchaseBinding = null

        (getActivity() as? AppCompatActivity)?.setSupportActionBar(null)
    }
}

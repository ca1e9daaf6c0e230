/*
 * Shows an event page inside a WebView and decides where each link the page opens should go. A
 * loadEvent overload builds the page URL through getUrl, which takes the brand, environment and
 * host type from the shared TicketmasterPurchase config, then adds query parameters and loads the
 * result. The client set in init keeps event pages inside this view, hands checkout URLs on valid
 * hosts to the hosting activity through startCheckout, and opens every other link in a Custom Tab.
 * The context must be a PurchaseActivity, because checkElp and openModalWebView cast it.
 */
package com.dranotix.purchase.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent

import com.dranotix.purchase.EdpWebviewListener
import com.dranotix.purchase.R
import com.dranotix.purchase.TicketmasterPurchase
import com.dranotix.purchase.internal.ClubSiteConfiguration
import com.dranotix.purchase.internal.ServerEnvironment
import com.dranotix.purchase.internal.TicketMasterEnvironment
import com.dranotix.purchase.internal.TicketmasterHostType
import com.dranotix.purchase.internal.utils.PurchaseUrlValidator

import java.util.Locale

class PurchaseWebView : WebView {

    /**
     * Holds the URL built by the most recent loadEvent call; each call replaces it before adding
     * its own parameters.
     */
    private var edpUrl: String? = null
    /**
     * Compared with the lower-cased URL, so the match ignores case.
     */
    private val ELP_PARAMETER = "elp=true"
    private var isElpChecked = false

    companion object {
        const val LANG_TAG = "&lang="
        const val APPVIEW_URL_PARAMS = "f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false"
        /**
         * Both hosts are mutable companion values, so setEnvironment changes them for every
         * instance.
         */
        var CCP_HOST_US = "https://www.dranotix.com"
        var CCP_HOST_CA = "https://www.ticketmaster.ca"
        const val OFFER_CARD = "offer-card"
    }

    private lateinit var edpWebviewListener: EdpWebviewListener

    /**
     * A null or empty stored value reads back as "US", so getUrl always has a code to compare
     * against host types.
     */
    var countryCode: String? = null
        get() {
            if (field.isNullOrEmpty()){
                return "US"
            }
            return field
        }
        set

    // Only the first checked URL decides whether the title fades out on scrolling
    private fun checkElp(url: String) {
        if(!isElpChecked){
            if(url.toLowerCase().contains(ELP_PARAMETER)){
                (context as PurchaseActivity).fadeOutTitleOnWebViewScrolling()
            }
        }
        // The flag is set even when the URL had no match, so later URLs are never checked.
        isElpChecked = true
    }

    /**
     * For example, eventSunId "123" with the default locale en_US gives
     * "<host>/event/123?<APPVIEW_URL_PARAMS>&brand=<brand name>&lang=en-us".
     */
    private fun getUrl(eventSunId: String): String {

        val lang: String = LANG_TAG + getCurrentLanguage()
        val clientName: String = TicketmasterPurchase.getInstance().getConfig().getBrandName()
        var ticketPurchaseHost: TicketMasterEnvironment = TicketmasterPurchase.getInstance().getConfig().getEnvironment()

        val url: String
        // Host type named like the country code, otherwise the configured one
        var ticketHostMode = TicketmasterHostType.values().firstOrNull { it.toString().lowercase(Locale.ROOT) == countryCode?.lowercase(Locale.ROOT) }
                ?: TicketmasterPurchase.getInstance().getConfig().getHostType()

        url = getServerDomain(ticketPurchaseHost, ticketHostMode)
        return String.format(Locale.US, getEventUrl(url), eventSunId, clientName) +
                lang
    }

    private fun init() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // Cached responses are used only while still valid; otherwise the network is used.
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Load HTTP and HTTPS content on mixed http/https pages.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The client must be set here, before any loadUrl call, so that the first page load is
        // already routed.
        this.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // When a page whose URL lacks OFFER_CARD finishes loading, the history is cleared,
                // so Back cannot return to pages shown before it.
                clearHistoryIfEventListPage(url)
                super.onPageFinished(view, url)
            }

            private fun clearHistoryIfEventListPage(finishedUrl: String) {
                if (!finishedUrl.contains(OFFER_CARD)) {
                    clearHistory()
                }
            }

            // Returning true stops the WebView from loading the URL; returning false lets it load
            // the URL in place.
            @SuppressLint("NewApi")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {

                val urlString = request.url.toString()
                // Only this overload calls checkElp, so the title fade depends on the first
                // navigation it sees.
                checkElp(urlString)

                if (PurchaseUrlValidator.isValidHost(urlString) && PurchaseUrlValidator.isCheckoutUrl(
                        urlString
                    )
                ) {
                    // The URL must pass both the host check and the checkout check; any other URL
                    // falls through to the event-page test.
                    startCheckout(urlString)
                } else {
                    if (PurchaseUrlValidator.isTicketmasterEdp(urlString) || PurchaseUrlValidator.isLivenationEdp(
                            urlString
                        )
                    ) {
                        return false
                    }
                    openInChromeWebview(request.url)
                }
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Below API N this repeats the routing of the request overload, except for
                // checkElp. On N and above it handles nothing itself and returns true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (PurchaseUrlValidator.isValidHost(url) && PurchaseUrlValidator.isCheckoutUrl(
                            url
                        )
                    ) {
                        startCheckout(url)
                    } else {
                        if (PurchaseUrlValidator.isTicketmasterEdp(url) || PurchaseUrlValidator.isLivenationEdp(
                                url
                            )
                        ) {
                            return false
                        }
                        openInChromeWebview(Uri.parse(url))
                    }
                }
                return true
            }

        }
    }

    private fun openInChromeWebview(url: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
        customTabsIntent.launchUrl(context, url)
    }

    /**
     * Maps the default locale to one of four tags. For example, fr_FR becomes "fr-fr" and then
     * "fr-ca", es_MX becomes "es-us", and de_DE becomes "en-us". The "fr" test runs before the
     * "es" test.
     */
    fun getCurrentLanguage(): String? {
        val lang: String = Locale.getDefault().toString().replace('_', '-').toLowerCase()

        when (lang) {
            "en-us" -> return lang
            "fr-ca" -> return lang
            "en-ca" -> return lang
            "es-us" -> return lang
        }

        if (lang.contains("fr")) {
            return "fr-ca"
        } else if (lang.contains("es")) {
            return "es-us"
        }
        return "en-us"
    }

    fun loadEvent(eventID: String, channel: String?) {
        edpUrl = getUrl(eventID)
        if (!channel.isNullOrBlank()) {
            // Extra parameters are added with "&", because the base URL already contains "?".
            edpUrl += "&camefrom=$channel"
        }
        edpUrl?.let {
            loadUrl(it)
            Log.d("Purchase SDK edpURL:" , it!!)
        }
    }

    fun loadEvent(eventID: String, channel: String?, clubSiteConfiguration: ClubSiteConfiguration?) {
        edpUrl = getUrl(eventID)
        if (!channel.isNullOrBlank()) {
            edpUrl += "&camefrom=$channel"
        }
        if (clubSiteConfiguration != null) {
            // The configuration object is appended in its string form.
            edpUrl += clubSiteConfiguration
        }
        edpUrl?.let {
            loadUrl(it)
            Log.d("Purchase SDK edpURL:" , edpUrl!!)
        }
    }

    fun loadEvent(eventID: String, channel: String?, did: String?) {
        edpUrl = getUrl(eventID)
        if (!channel.isNullOrBlank()) {
            edpUrl += "&camefrom=$channel"
        }
        if (!did.isNullOrBlank()) {
            edpUrl += "&did=$did"
        }
        if (!edpUrl.isNullOrEmpty()) {
            loadUrl(edpUrl!!)
            Log.d("Purchase SDK edpURL:" , edpUrl!!)
        }
    }

    /**
     * Each entry is appended as "&key=value" in the map's iteration order. A null value becomes
     * the text "null".
     */
    fun loadEvent(eventID: String, urlParams: Map<String, String?>){
        edpUrl = getUrl(eventID)

        urlParams.forEach { (key, value) ->
            edpUrl += "&$key=$value"
        }
        if (!edpUrl.isNullOrEmpty()) {
            loadUrl(edpUrl!!)
            Log.d("Purchase SDK edpURL:" , edpUrl!!)
        }
    }

    /**
     * The US host is replaced only when the config is in debug mode and the argument is non-empty.
     * Any US host containing "preprod" also switches the CA host to a string resource.
     */
    fun setEnvironment(environmentUrl: String?) {
        if (TicketmasterPurchase.getInstance().getConfig().isDebug &&
            environmentUrl?.isNotEmpty() == true) {
                CCP_HOST_US = environmentUrl
        }

        if (CCP_HOST_US.contains("preprod")) {
            CCP_HOST_CA = resources.getString(R.string.ccp_host_ca_preprod)
        }
    }

    /**
     * Base URL + event path + app view params + &brand
     *
     * @return Event Detail Page's URL format
     */
    private fun getEventUrl(baseUrl: String): String {
        // The two %s slots are filled in getUrl by String.format, first with the event id and then
        // with the brand name.
        return "$baseUrl/event/%s?$APPVIEW_URL_PARAMS&brand=%s"
    }

    /**
     *
     * @return CCP's CA base url
     */
    private fun getHostCA(): String {
        return "$CCP_HOST_CA/event/%s?$APPVIEW_URL_PARAMS&brand=%s"
    }

    /**
     *
     * @return CCP's US base url
     */
    private fun getHostUS(): String {
        return "$CCP_HOST_US/event/%s?$APPVIEW_URL_PARAMS&brand=%s"
    }

    /**
     * Creates a new ServerEnvironment on each call and returns its host for the given environment
     * and host type.
     */
    private fun getServerDomain(serverEnv: TicketMasterEnvironment, ticketHostMode: TicketmasterHostType): String {
        val serverEnvironment = ServerEnvironment()
        return serverEnvironment.getHost(serverEnv, ticketHostMode)
    }

    /**
     * Every constructor calls init, so the settings and the routing client apply however the view
     * is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun openModalWebView(checkoutUrl: String) {
        (context as PurchaseActivity).onCheckoutUrlReceived(checkoutUrl)
    }

    /**
     * post runs the hand-off on the view's message queue, after shouldOverrideUrlLoading has
     * returned, rather than inside the WebView callback.
     */
    fun startCheckout(checkoutUrl: String) {
        post {
            openModalWebView(checkoutUrl)
        }
    }
}

package com.dranotix.mobile.discovery

import android.content.Context
import android.content.UriMatcher
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import com.dranotix.mobile.discovery.data.Coordinates
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.MemberInfo
import com.dranotix.mobile.discovery.unified.UnifiedWebView
import com.dranotix.mobile.discovery.util.DiscoveryUserDefaults
import com.dranotix.mobile.discovery.util.DiscoveryUtils
import java.util.Locale

class DiscoveryWebView : WebView, UnifiedWebView {

    private var discoveryWebViewClient: DiscoveryWebViewClient? = null
    private var hasUser = false
    private var hasLocation = false
    private var discoveryUrl: String? = null
    private var discoveryBaseUrl: String? = null
    private lateinit var userLocation: Coordinates
    private lateinit var memberInfo: MemberInfo
    private var urlParams = "?f_appview=true&f_appview_version=1"
    private var debugUrlParams = ""
    private var deepLinkParams = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Updates the WebView's location on the Discovery JS side.
     */
    fun updateLocation(latitude: Double, longitude: Double) {
        // This sets the header state for later loads as well as notifying the current page.
        hasLocation = true
        userLocation = Coordinates(latitude, longitude)
        callJsMethod(DiscoveryUtils.getLocationJsString(latitude, longitude))
    }

    /**
     * When passed in a JSON string, it will call Discovery JS function to update the WebView with a location.
     */
    fun updateLocation(jsonString: String) {
        callJsMethod("appviewLocationDidChange('$jsonString')")
    }

    override fun appviewLoginStatusUpdated(loggedIn: Boolean) {
        super.appviewLoginStatusUpdated(loggedIn)
    }

    /**
     * Clears the personalization state of the app upon signout, if applicable.
     */
    fun clearUser() {
        // memberInfo is kept, but with the flag false it no longer goes into request headers.
        hasUser = false
        callJsMethod("appviewDidSignOut()")
    }

    /**
     * Passes the given favorite state to the JS side.
     */
    fun clickFavorite(favoriteState: FavoriteState) {
        callJsMethod(DiscoveryUtils.getFavoriteJsString(favoriteState))
    }

    override fun forWebView(action: (android.webkit.WebView) -> String) {
        super.forWebView(action)
    }

    /**
     * Returns true or false based on if the current default locale is Canada or not.
     */
    fun hasCanadaLocale(): Boolean {
        val locale = Locale.getDefault()
        val country = locale.country
        val filteredCountry = country.lowercase(Locale.ROOT)

        // Only the country code is compared, so fr_FR is not Canada but en_CA is.
        return filteredCountry == "ca"
    }

    /**
     * Tells the JS app inside WebView to hide the search bar
     */
    fun hideSearch() {
        callJsMethod("appviewHideSearch()")
    }

    /**
     * Returns true if it is the first launch of the SDK on this device.
     *
     * @return true if it is the first launch of the SDK on this device, otherwise false.
     */
    fun isDiscoverySDKFirstLaunch(): Boolean {
        return DiscoveryUserDefaults.getIsFirstDiscoveryLaunch(context)
    }

    /**
     * Loads a bogus artist page.
     */
    fun load404ArtistPage() {
        val artistPage = "https://www.discovery-host.example/new/artist/gasdasd13213hj"
        // This adds only the base params, without headers, and without lang unless a home or page
        // load has already run.
        loadUrl(artistPage + urlParams)
    }

    /**
     * Loads a bogus page to simulate a 404.
     */
    fun load404Page() {
        val bogusPage = "https://www.discovery-host.example/new/ghgh/ghj"
        loadUrl(bogusPage + urlParams)
    }

    /**
     * Loads a bogus venue page.
     */
    fun load404VenuePage() {
        val venuePage = "https://www.discovery-host.example/new/venue/gasdasd13213hj"
        loadUrl(venuePage + urlParams)
    }

    /**
     * Loads an attraction (artist) page with a given Attraction ID.
     *
     * @param attractionId Attraction Id to load.
     */
    fun loadAttractionPage(attractionId: String) {
        // The slash is added here because setCustomDomain stores discoveryBaseUrl without one.
        discoveryUrl = "$discoveryBaseUrl/artist/$attractionId"
        loadDiscoveryUrl()
    }

    /**
     * Loads the page of the given category below the base url.
     *
     * @param categoryName Name of the category to load.
     */
    fun loadCategoryPage(categoryName: String) {
        // The slash is added here because setCustomDomain stores discoveryBaseUrl without one.
        discoveryUrl = "$discoveryBaseUrl/$categoryName"
        loadDiscoveryUrl()
    }

    /**
     * Loads the 'homeUrl' and saves it in the SDK for future use.
     */
    fun loadHomePage() {
        // The stored home url includes all params, and the client matches it exactly in isHomeUrl.
        // It is built before loading, so the lang param is already present. The domain is empty
        // when the base url has no host.
        DiscoveryUtils.homeUrl = attachUrlParams()
        val discoveryUri = Uri.parse(discoveryBaseUrl)
        DiscoveryUtils.domain = discoveryUri.host ?: ""
        loadDiscoveryUrl()
        // The flag is cleared only after the first home load has been issued.
        if (isDiscoverySDKFirstLaunch()) setDiscoverySdkFirstLaunch(false)
    }

    /**
     * Loads a venue page with a given venue Id
     *
     * @param venueId Venue Id to load.
     */
    fun loadVenuePage(venueId: String) {
        discoveryUrl = "$discoveryBaseUrl/venue/$venueId"
        loadDiscoveryUrl()
    }

    /**
     * Sets the canada domain;
     */
    fun setCanadaDomain() {
        val canadaDiscoveryUrl = context.getString(R.string.discovery_homepage_canada)
        // When already on the Canada homepage, this does nothing and keeps the current path and
        // matcher. Otherwise the supported matcher is replaced by one with no routes.
        if (discoveryUrl?.startsWith(canadaDiscoveryUrl) != true) {
            DiscoveryUtils.supportedUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
            discoveryUrl = canadaDiscoveryUrl
            discoveryBaseUrl = context.getString(R.string.tm_base_url_canada)
        }
    }

    /**
     * Sets a custom domain as the discovery url and base url.
     */
    fun setCustomDomain(domain: String) {
        discoveryUrl = "$domain/"
        discoveryBaseUrl = domain
    }

    /**
     * Sets a debug url param for testing
     */
    fun setDebugUrlParams(params: String) {
        debugUrlParams = params
    }

    /**
     * Sets a deep link url param
     */
    fun setDeepLinkParams(params: String) {
        deepLinkParams = params
    }

    /**
     * Stores whether the next launch counts as the first launch of the SDK.
     */
    fun setDiscoverySdkFirstLaunch(isFirstLaunch: Boolean) {
        DiscoveryUserDefaults.setIsFirstDiscoveryLaunch(context, isFirstLaunch)
    }

    /**
     * Sets the initial location to pass into the very first request made.
     */
    fun setInitialLocation(latitude: Double, longitude: Double) {
        // Nothing is sent to JS here. The location only reaches the page through headers on the
        // next loadDiscoveryUrl.
        hasLocation = true
        userLocation = Coordinates(latitude, longitude)
    }

    /**
     * Sets the initial user to pass into the very first request made.
     */
    fun setInitialMember(email: String, firstName: String, lastName: String, memberId: String, hmacId: String, accessToken: String, deviceId: String, countryCode: String) {
        // This is used only in the headers of the next load; the current page is not told.
        hasUser = true
        memberInfo = MemberInfo(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode)
    }

    /**
     * Sets a listener for the data in the SDK so the developer can interact with events in their own code.
     */
    fun setListener(listener: DiscoveryListener) {
        discoveryWebViewClient?.setListener(listener)
    }

    /**
     * Sets the USA domain;
     */
    fun setUnitedStatesDomain() {
        val usDiscoveryUrl = context.getString(R.string.discovery_homepage)
        // When already on the US homepage, this does nothing and keeps the current path and
        // matcher. Otherwise the supported matcher is replaced by one with no routes.
        if (discoveryUrl?.startsWith(usDiscoveryUrl) != true) {
            DiscoveryUtils.supportedUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
            discoveryUrl = usDiscoveryUrl
            discoveryBaseUrl = context.getString(R.string.tm_homepage)
        }
    }

    /**
     * Tells the JS app inside WebView to show the search bar
     */
    fun showSearch() {
        callJsMethod("appviewShowSearch()")
    }

    /**
     * This method will be called if the user declines a permission pop-up. An error string is sent to JS.
     */
    fun updateLocationOnDenial(errorString: String) {
        callJsMethod(DiscoveryUtils.getLocationDeniedJsString(errorString))
    }

    /**
     * Updates a member if one has already explicitly signed in during use.
     */
    fun updateSignedInMember(email: String, firstName: String, lastName: String, memberId: String, hmacId: String, accessToken: String, deviceId: String, countryCode: String) {
        hasUser = true
        memberInfo = MemberInfo(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode)
        callJsMethod(DiscoveryUtils.getMemberJsFunctionString(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode))
    }

    /**
     * Adds a specific `lang` parameter for the url depending on the locale of the user.
     */
    private fun addLangParam() {
        val locale = Locale.getDefault()
        val languageLocale = getFilteredLang(locale.language)
        val countryLocale = getFilteredCountry(languageLocale, locale.country)
        urlParams += "&lang=${languageLocale}${countryLocale}"
    }

    /**
     * Builds the full url; the lang param is only added if the urlParams don't have one yet.
     */
    private fun attachUrlParams(): String {
        // addLangParam appends to urlParams with +=, so this check keeps "&lang=" from being added
        // again on every load. The locale is therefore read only once, and later locale changes
        // are not reflected. Examples: fr_FR gives "&lang=fr-ca", en_US gives "&lang=en-us", de_DE
        // gives "&lang=en-us", en_CA gives "&lang=en-ca".
        if (!urlParams.contains("&lang=")) addLangParam()
        return "${discoveryUrl}${urlParams}${deepLinkParams}${debugUrlParams}"
    }

    private fun callJsMethod(jsMethodString: String) {
        evaluateJavascript(jsMethodString, null)
    }

    private fun getFilteredCountry(languageLocale: String, localeCountry: String): String {
        val filteredCountry = localeCountry.lowercase(Locale.ROOT)
        // Any French language maps to "ca" whatever the country. The check uses "fr-" because
        // getFilteredLang returns the language with its trailing dash.
        return if (filteredCountry == "ca" || languageLocale == "fr-") {
            "ca"
        } else "us"
    }

    private fun getFilteredLang(rawLang: String): String {
        val languageLowercase = rawLang.lowercase(Locale.ROOT)
        return if (languageLowercase == "fr") "fr-" else "en-"
    }

    private fun getUserAndLocationHeaders(): Map<String, String> {
        val appViewData = StringBuilder()
        // The flags guard the lateinit fields. Reading memberInfo or userLocation before they are
        // set would throw.
        if (hasUser) { appViewData.append(DiscoveryUtils.getMemberValuesString(memberInfo)) }
        if (hasLocation) { appViewData.append(DiscoveryUtils.getLocationValuesString(userLocation)) }
        // The header is always sent. Its value is empty when there is neither a user nor a
        // location.
        return mapOf("X-Appview-Data" to appViewData.toString())
    }

    private fun init() {
        with(settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        settings.setAppCacheEnabled(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The app prefix is prepended and the default agent string is kept after it.
        settings.userAgentString = "Android-TM-Mobile-App/1.0.0/${settings.userAgentString}"
        settings.setSupportZoom(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        discoveryWebViewClient = DiscoveryWebViewClient()
        // The client is created here from every constructor, so setListener finds it set after
        // construction.
        webViewClient = discoveryWebViewClient as DiscoveryWebViewClient
    }

    private fun loadDiscoveryUrl() {
        loadUrl(attachUrlParams(), getUserAndLocationHeaders())
        // This logs discoveryUrl without the appended params.
        Log.d("DiscoveryWebView", "Loading url: $discoveryUrl")
    }

}

/*
 * Exposes methods to a WebView's JavaScript, each taking a JSON string from the page. Each method
 * turns that string into a DiscoveryListener call, parsing it with a new Gson instance when the
 * event has a payload. Android runs JavascriptInterface methods on a WebView background thread,
 * not the main thread, so listener callbacks arrive off the UI thread. Inherited unified events
 * are handled by UnifiedJsInterface, which gets the same listener.
 */
package com.dranotix.mobile.discovery

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.annotation.VisibleForTesting
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.Error
import com.dranotix.mobile.discovery.data.EventID
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.PageTitle
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.unified.UnifiedJsInterface
import com.google.gson.Gson

class DiscoveryJsInterface(listener: DiscoveryListener) :
    UnifiedJsInterface(listener) {
    /**
     * Kept alongside the listener in the superclass, so setListener must update both or the two
     * kinds of events would reach different listeners.
     */
    private var listener: DiscoveryListener? = listener
    private var discoverJsClient = DiscoveryJsClient()

    @JavascriptInterface
    fun appviewDidSelectSearchSuggest(json: String) {
        // For an empty json string Gson returns null. When a listener is set, the !! then throws
        // NullPointerException before the callback runs.
        val searchSuggestion = Gson().fromJson(json, SearchSuggestion::class.java) as SearchSuggestion?
        listener?.didSelectSearchSuggestion(searchSuggestion!!)
    }

    @JavascriptInterface
    fun appviewPresentError(json: String) {
        val error = Gson().fromJson(json, Error::class.java) as Error?
        listener?.didPresentError(error!!)
    }

    @JavascriptInterface
    fun appviewDidSearch(json: String) {
        val search = Gson().fromJson(json, Search::class.java) as Search?
        listener?.didSearchWith(search!!)
    }

    @JavascriptInterface
    fun appviewSearchDidAppear(json: String) {
        // The json argument is ignored here; only the fact that the call happened is forwarded.
        listener?.didShowSearch()
    }

    @JavascriptInterface
    fun appviewSearchDidDisappear(json: String) {
        listener?.didDismissSearch()
    }

    @JavascriptInterface
    fun appviewLocationDidChange(json: String) {
        val loc = Gson().fromJson(json, Location::class.java) as Location?
        listener?.didUpdateCurrentLocation(loc!!)
    }

    @JavascriptInterface
    fun appviewShowFavState(json: String) {
        val state = Gson().fromJson(json, FavoriteState::class.java)
        // No null check is made here, so whatever Gson returns is handed straight to the listener.
        listener?.showFavState(state)
    }

    @JavascriptInterface
    fun appviewSignIn(json: String) {
        listener?.didRequestSignIn()
    }

    @JavascriptInterface
    fun appviewGetCurrentLocation(json: String) {
        listener?.didRequestCurrentLocation()
    }

    @JavascriptInterface
    fun appviewGoToEventDetailsPage(json: String) {
        val eventID = Gson().fromJson(json, EventID::class.java)
        // Only the eventID string is forwarded. The parsed object is dereferenced directly.
        listener?.didLoadEvent(eventID.eventID)
    }

    @JavascriptInterface
    fun appviewSetSupportedURLs(json: String) {
        Log.i("DiscoveryJsInterface", "disco sdk: appviewSetSupportedURLs:$json")
        // Order matters. The host listener is told first, and the internal client is told second.
        // If the listener is null, the ?. skips that call, and the !! on the next line is the
        // first null check.
        val supportedURLs = Gson().fromJson(json, ArraySupportedUrl::class.java) as ArraySupportedUrl?
        listener?.didSetSupportedUrls(supportedURLs!!)
        discoverJsClient.didSetSupportedUrls(supportedURLs!!)
    }

    @JavascriptInterface
    fun appviewSetTitle(json: String) {
        val title = Gson().fromJson(json, PageTitle::class.java)
        listener?.didSetTitle(title.title)
    }

    @JavascriptInterface
    fun appviewShowShareButton(json: String) {
        listener?.showShareButton()
    }

    @JavascriptInterface
    fun appviewHideShareButton(json: String) {
        listener?.hideShareButton()
    }

    @VisibleForTesting
    fun setListener(listener: DiscoveryListener) {
        super.setListener(listener)
        this.listener = listener
    }
}

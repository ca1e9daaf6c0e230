/*
 * Declares the callbacks that a host gives to DiscoveryJsInterface and DiscoveryJsClient, on top
 * of those in UnifiedWebListener. Each method matches one page event, such as search, location,
 * favourites, title, sign-in or page load. Parameters are non-null except in onPageCommitVisible.
 */
package com.dranotix.mobile.discovery

import android.webkit.WebView
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.Error
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.unified.UnifiedWebListener

interface DiscoveryListener : UnifiedWebListener {
    fun didSelectSearchSuggestion(suggestion: SearchSuggestion)
    fun didSearchWith(query: Search)
    fun didUpdateCurrentLocation(location: Location)
    fun showFavState(favoriteState: FavoriteState)
    fun didLaunchExternalUrl(url: String)
    fun didLoadNonHome(url: String)
    fun didLoadHome(url: String)
    fun didPresentError(error: Error)
    fun didRequestSignIn()
    fun didRequestCurrentLocation()
    fun didShowSearch()
    fun didDismissSearch()
    /**
     * Called by DiscoveryJsInterface on the host listener before its internal DiscoveryJsClient
     * gets the same list.
     */
    fun didSetSupportedUrls(urls: ArraySupportedUrl)
    fun showShareButton()
    fun hideShareButton()
    fun didSignOut()
    fun onPageStarted(url: String)
    fun onPageFinished(url: String)
    fun didSetTitle(title: String)
    fun didLoadEvent(eventId: String)
    /**
     * This is the only callback here that takes nullable arguments, so implementations must accept
     * a missing WebView or URL.
     */
    fun onPageCommitVisible(webView: WebView?, url: String?)
}

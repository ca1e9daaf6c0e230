/*
 * Implements DiscoveryListener with mostly empty callbacks, so that nearly every event from the
 * page is received and dropped. The one callback that does work is didSetSupportedUrls.
 * DiscoveryJsInterface keeps its own instance of this class and calls it right after the host's
 * listener. The supported-URL list from the page therefore reaches DiscoveryUtils even when the
 * host listener is null.
 */
package com.dranotix.mobile.discovery

import android.webkit.WebView
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.Error
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.util.DiscoveryUtils

class DiscoveryJsClient : DiscoveryListener {

    /**
     * Login status, login update and MFA requests are accepted and ignored, so they show no
     * sign-in flow in this client.
     */
    override fun onLoginStatusRequested() {
    }

    override fun onUpdateLogin() {
    }

    override fun onInitMFA(json: String) {
    }

    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    override fun onShowSignIn() {
        TODO("not implemented")
    }

    override fun showFavState(favoriteState: FavoriteState) {
    }

    /**
     * Cart and transaction events arrive with their product lists and custom attributes, and all
     * of it is discarded here.
     */
    override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String?>) {
    }

    override fun didTransaction(transaction: Transaction, products: List<Product>, customAttributes: Map<String, String?>) {
    }

    override fun didPerformActionWith(action: Map<String, String>) {
    }

    override fun didViewPage(pageView: Map<String, String>) {
    }

    override fun didPresentError(error: Error) {
    }

    override fun didSignOut() {
    }

    override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {
    }

    override fun didSearchWith(query: Search) {
    }

    override fun didUpdateCurrentLocation(location: Location) {
    }

    override fun didSetTitle(title: String) {
    }

    override fun didLoadEvent(eventId: String) {
    }

    override fun didLaunchExternalUrl(url: String) {
    }

    override fun didLoadNonHome(url: String) {
    }

    override fun didLoadHome(url: String) {
    }

    /**
     * The page lifecycle callbacks keep no state, so this client does not follow which URL is
     * loaded.
     */
    override fun onPageStarted(url: String) {
    }

    override fun onPageCommitVisible(webView: WebView?, url: String?) {
    }

    override fun onPageFinished(url: String) {
    }

    override fun didRequestSignIn() {
    }

    override fun didRequestCurrentLocation() {
    }

    override fun didShowSearch() {
    }

    override fun didDismissSearch() {
    }

    /**
     * Passes only the supportedUrl field of the parsed list on to
     * DiscoveryUtils.createSupportedUrlMatcher. This is the path by which the page's URL list is
     * handed over, whoever the host listener is.
     */
    override fun didSetSupportedUrls(urls: ArraySupportedUrl) {
        DiscoveryUtils.createSupportedUrlMatcher(urls.supportedUrl)
    }

    override fun showShareButton() {
    }

    override fun hideShareButton() {
    }
}

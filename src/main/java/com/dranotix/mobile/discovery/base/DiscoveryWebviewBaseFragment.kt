/*
 * A Fragment that also takes the DiscoveryListener role, so it can be handed to anything that
 * expects that listener and receive its callbacks for page views, loads, searches, carts,
 * transactions, sign-in, sharing, favourites, errors and location. It keeps no fields and calls
 * nothing itself, so its behaviour is only what each listener override does when the interface's
 * caller invokes it.
 */
package com.dranotix.mobile.discovery.base

import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.dranotix.mobile.discovery.DiscoveryListener
import com.dranotix.mobile.discovery.data.ArraySupportedUrl
import com.dranotix.mobile.discovery.data.Error
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.Location
import com.dranotix.mobile.discovery.data.Search
import com.dranotix.mobile.discovery.data.SearchSuggestion
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction

/**
 * Each override matches a DiscoveryListener signature, so adding a method to that interface means
 * adding an override here as well.
 */
class DiscoveryWebviewBaseFragment : Fragment(), DiscoveryListener {
    override fun didRequestCurrentLocation() {
        TODO("not implemented")
    }

    override fun onLoginStatusRequested() {
        TODO("not implemented")
    }

    override fun onShowSignIn() {
        TODO("not implemented")
    }

    override fun onInitMFA(json: String) {
        TODO("not implemented")
    }

    override fun onUpdateLogin() {
        TODO("not implemented")
    }

    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    override fun didViewPage(pageView: Map<String, String>) {
        TODO("not implemented")
    }

    override fun didPerformActionWith(action: Map<String, String>) {
        TODO("not implemented")
    }

    override fun didTransaction(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String?>
    ) {
        TODO("not implemented")
    }

    override fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String?>) {
        TODO("not implemented")
    }

    override fun didLoadEvent(eventId: String) {
        TODO("not implemented")
    }

    override fun didLoadHome(url: String) {
        TODO("not implemented")
    }

    override fun didLoadNonHome(url: String) {
        TODO("not implemented")
    }

    override fun didSearchWith(query: Search) {
        TODO("not implemented")
    }

    override fun didSetTitle(title: String) {
        TODO("not implemented")
    }

    override fun onPageStarted(url: String) {
        TODO("not implemented")
    }

    override fun onPageFinished(url: String) {
        TODO("not implemented")
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        TODO("not implemented")
    }

    override fun didSetSupportedUrls(urls: ArraySupportedUrl) {
        TODO("not implemented")
    }

    override fun didSelectSearchSuggestion(suggestion: SearchSuggestion) {
        TODO("not implemented")
    }

    override fun didPresentError(error: Error) {
        TODO("not implemented")
    }

    override fun didSignOut() {
        TODO("not implemented")
    }

    override fun didRequestSignIn() {
        TODO("not implemented")
    }

    override fun showFavState(favoriteState: FavoriteState) {
        TODO("not implemented")
    }

    override fun showShareButton() {
        TODO("not implemented")
    }

    override fun hideShareButton() {
        TODO("not implemented")
    }

    override fun didDismissSearch() {
        TODO("not implemented")
    }

    override fun didShowSearch() {
        TODO("not implemented")
    }

    override fun didLaunchExternalUrl(url: String) {
        TODO("not implemented")
    }

    override fun didUpdateCurrentLocation(location: Location) {
        TODO("not implemented")
    }
}

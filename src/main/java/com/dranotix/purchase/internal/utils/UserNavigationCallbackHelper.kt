/*
 * Turns event and order data into analytics objects and passes them to the navigation listener
 * registered on the purchase singleton. The listener is looked up afresh on every call, so a
 * change of listener takes effect immediately; when none is set, each callback does nothing and
 * the favorite query returns null.
 */
package com.dranotix.purchase.internal.utils

import android.content.Intent
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.TicketmasterPurchase
import com.dranotix.purchase.internal.OrderData
import com.dranotix.purchase.internal.analytics.getEventForAnalytics
import com.dranotix.purchase.internal.analytics.getOrderForAnalytics
import com.dranotix.purchase.listeners.TMPurchaseFavoritesListener
import com.dranotix.purchase.listeners.UserNavigationListener
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

fun fireOnCheckoutCompleteCallback(event: DiscoveryEventDetailsData, orderData: OrderData) {
    getUserNavigationListener()?.onCheckoutComplete(getEventForAnalytics(event), getOrderForAnalytics(orderData))
}

/**
 * Overload that builds the order from a transaction, its products and attributes instead of
 * prepared OrderData.
 */
fun fireOnCheckoutCompleteCallback(event: DiscoveryEventDetailsData, transaction: Transaction, products: List<Product>, orderAttributes: Map<String, String>) {
    getUserNavigationListener()?.onCheckoutComplete(getEventForAnalytics(event), getOrderForAnalytics(transaction, products, orderAttributes))
}

fun fireOnActivityResultOfPurchaseSDK(requestCode: Int, resultCode: Int, intent: Intent?) {
    getUserNavigationListener()?.onActivityResultOfPurchaseSDK(requestCode, resultCode, intent)
}

/**
 * A null listener passes through the nullable cast, but one that does not implement
 * TMPurchaseFavoritesListener makes it throw ClassCastException.
 */
fun fireOnAddFavoriteForAttractionId(event: DiscoveryEventDetailsData) {
    (getUserNavigationListener() as TMPurchaseFavoritesListener?)?.didAddFavoriteForAttractionId(getEventForAnalytics(event))
}

fun fireOnCheckoutDismissCallback(event: DiscoveryEventDetailsData, reason: UserNavigationListener.CheckoutDismissalReason) {
    getUserNavigationListener()?.onCheckoutDismiss(getEventForAnalytics(event), reason)
}

fun fireOnCheckoutStartCallback(event: DiscoveryEventDetailsData) {
    getUserNavigationListener()?.onCheckoutStart(getEventForAnalytics(event))
}

fun fireOnRemoveFavoriteForAttractionId(event: DiscoveryEventDetailsData) {
    (getUserNavigationListener() as TMPurchaseFavoritesListener?)?.didRemoveFavoriteForAttractionId(getEventForAnalytics(event))
}

fun fireOnTicketSelectionDismissCallback(event: DiscoveryEventDetailsData) {
    getUserNavigationListener()?.onTicketSelectionDismiss(getEventForAnalytics(event))
}

fun fireOnTicketSelectionStartCallback(event: DiscoveryEventDetailsData) {
    getUserNavigationListener()?.onTicketSelectionStart(getEventForAnalytics(event))
}

/**
 * Null means no listener is registered, not that the event is unfavorited.
 */
fun isFavoritedEventForAttractionId(): Boolean? = (getUserNavigationListener() as TMPurchaseFavoritesListener?)?.isFavoritedEventForAttractionId()

private fun getUserNavigationListener(): UserNavigationListener? {
    // Both the stored holder and what its get() returns may be null; every caller handles either
    // with a safe call.
    return  TicketmasterPurchase.getInstance().userNavigationListener?.get()
}

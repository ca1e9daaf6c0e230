package com.dranotix.purchase.listener

/**
 * Navigation events of the purchase screens for the host app.
 */
interface TMPurchaseNavigationListener {
    fun onPurchaseClosed()

    fun errorOnEventDetailsPage(error: Exception)

    fun eventPageTimedOut() {}
}

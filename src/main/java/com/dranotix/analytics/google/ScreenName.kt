package com.dranotix.analytics.google

/**
 * The purchase screens as the analytics hits name them.
 */
enum class ScreenName(val value: String) {
    EDP_PAGE("EDP"),
    PURCHASE_PAGE("Purchase"),
    CHECKOUT_PAGE("Checkout")
}

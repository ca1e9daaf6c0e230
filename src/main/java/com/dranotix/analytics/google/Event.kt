/*
 * Analytics event kinds, whose string form is the lowercased name, such as "checkout".
 */
package com.dranotix.analytics.google

internal enum class Event {
    SQ,
    EDP,
    CART,
    CHECKOUT,
    PURCHASE,
    PREPURCHASE;

    override fun toString(): String {
        return name.lowercase()
    }
}

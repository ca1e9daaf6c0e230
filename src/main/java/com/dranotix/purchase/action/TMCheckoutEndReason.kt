/*
 * Enum whose three values name how a checkout session finished.
 */
package com.dranotix.purchase.action

/**
 * Why checkout ended.
 */
enum class TMCheckoutEndReason {
    CartTimerExpired,
    UserCompletedPurchase,
    UserDismissedCheckout
}

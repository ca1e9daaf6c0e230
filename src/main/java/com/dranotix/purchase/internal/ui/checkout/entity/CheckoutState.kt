/*
 * The stages a checkout can end in, or is still pending in.
 */
package com.dranotix.purchase.internal.ui.checkout.entity

internal enum class CheckoutState {
    CHECKOUT_PENDING,
    CHECKOUT_COMPLETED,
    CHECKOUT_CANCELED,
    CART_TIME_EXPIRED
}

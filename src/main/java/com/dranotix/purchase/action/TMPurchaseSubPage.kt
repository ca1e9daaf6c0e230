package com.dranotix.purchase.action

/**
 * A page inside ticket selection or checkout.
 */
enum class TMPurchaseSubPage {
    CartBilling,
    CartShipping,
    CartUpsells,
    EdpListView,
    EdpOfferCard,
    EdpSeatMap,
    EdpSmartQueue
}

/*
 * Extends UnifiedWebListener with callback properties through which checkout page views, user
 * actions, cart adds and transactions reach a host.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import com.dranotix.mobile.discovery.unified.UnifiedWebListener
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction

internal interface CheckoutWebListener : UnifiedWebListener {

    var onPageViewed: ((UALPageView) -> Unit)?
    var onActionPerformed: ((UALUserAction) -> Unit)?
    var onTransactionComplete: ((com.dranotix.mobile.discovery.data.transaction.Transaction, List<com.dranotix.mobile.discovery.data.transaction.Product>, Map<String, String?>) -> Unit)?
    var onICCPTransactionComplete: ((String) -> Unit)?
    var onCartAdded: ((com.dranotix.mobile.discovery.data.cart.Cart, List<com.dranotix.mobile.discovery.data.transaction.Product>, Map<String, String?>) -> Unit)?

    fun didICCPTransaction(json: String)

}

/*
 * Turns listener events into calls on the host's callback properties. Page views and user actions
 * are first converted by the injected mappers, while cart, transaction and raw purchase events
 * pass through unchanged. Each event is dropped when its callback is null.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import com.dranotix.purchase.internal.ui.checkout.mapper.UALPageViewMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALUserActionMapper
import timber.log.Timber

internal class CheckoutWebListenerImpl(
    private val ualPageViewMapper: UALPageViewMapper,
    private val ualUserActionMapper: UALUserActionMapper
) : CheckoutWebListener {

    /**
     * Each callback starts null and is set by the host; apart from the two mappers, these are the
     * only state this class keeps.
     */
    override var onTransactionComplete: ((com.dranotix.mobile.discovery.data.transaction.Transaction, List<com.dranotix.mobile.discovery.data.transaction.Product>, Map<String, String?>) -> Unit)? = null
    override var onPageViewed: ((UALPageView) -> Unit)? = null
    override var onActionPerformed: ((UALUserAction) -> Unit)? = null
    override var onICCPTransactionComplete: ((String) -> Unit)? = null
    override var onCartAdded: ((com.dranotix.mobile.discovery.data.cart.Cart, List<com.dranotix.mobile.discovery.data.transaction.Product>, Map<String, String?>) -> Unit)? = null

    override fun didAddToCart(
        cart: com.dranotix.mobile.discovery.data.cart.Cart,
        products: List<com.dranotix.mobile.discovery.data.transaction.Product>,
        customAttributes: Map<String, String?>
    ) {
        onCartAdded?.invoke(cart, products, customAttributes)
    }

    /**
     * The mapper runs before the null check, so the mapping happens even when no callback is set.
     */
    override fun didViewPage(pageView: Map<String, String>) {
        val pageViewResult = ualPageViewMapper.fromMap(pageView)
        onPageViewed?.invoke(pageViewResult)
    }

    override fun didPerformActionWith(action: Map<String, String>) {
        val userActionResult = ualUserActionMapper.fromMap(action)
        onActionPerformed?.invoke(userActionResult)
    }

    /**
     * This and the other sign-in, MFA and login hooks below only log; they notify no callback.
     */
    override fun onShowSignIn() {
        Timber.d("CheckoutWebListenerImpl.onShowSignIn")
    }

    override fun onShowSignIn(json: String) {
        Timber.d("CheckoutWebListenerImpl.onShowSignIn")
    }

    override fun onInitMFA(json: String) {
        Timber.d("CheckoutWebListenerImpl.onInitMFA")
    }

    override fun onUpdateLogin() {
        Timber.d("CheckoutWebListenerImpl.onUpdateLogin")
    }

    override fun onLoginStatusRequested() {
        Timber.d("CheckoutWebListenerImpl.onLoginStatusRequested")
    }

    /**
     * Receives the models that the JavaScript interface built from the page's transaction JSON.
     */
    override fun didTransaction(
        transaction: com.dranotix.mobile.discovery.data.transaction.Transaction,
        products: List<com.dranotix.mobile.discovery.data.transaction.Product>,
        customAttributes: Map<String, String?>
    ) {
        onTransactionComplete?.invoke(transaction, products, customAttributes)
    }

    /**
     * Reached from onTicketPurchaseCompleted on the JavaScript interface, and passes its string on
     * unchanged.
     */
    override fun didICCPTransaction(json: String) {
        onICCPTransactionComplete?.invoke(json)
    }
}

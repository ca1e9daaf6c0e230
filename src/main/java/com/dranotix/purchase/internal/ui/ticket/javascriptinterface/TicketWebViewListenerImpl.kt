/*
 * Bridges events from the ticket web page to the host screen: each listener method logs its name,
 * then passes the event to a nullable callback property, so the host assigns only the callbacks it
 * cares about. An unset callback leaves the event logged and otherwise ignored. Page-view and
 * user-action maps are turned into typed objects by the injected mappers before they are
 * forwarded.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import android.webkit.JavascriptInterface
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import com.dranotix.purchase.internal.ui.checkout.mapper.UALPageViewMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALUserActionMapper
import logging.Logger

/**
 * Detekt's TooManyFunctions rule is suppressed, since each page event has its own method.
 */
@Suppress("TooManyFunctions")
internal class TicketWebViewListenerImpl(
    private val ualPageViewMapper: UALPageViewMapper,
    private val ualUserActionMapper: UALUserActionMapper
) : TicketWebViewListener {

    /**
     * Callbacks are read when each event arrives, so they may be assigned or swapped at any time
     * after construction.
     */
    var onShowSignInCallback: (() -> Unit)? = null
    override var onPageViewed: ((UALPageView) -> Unit)? = null
    override var onActionPerformed: ((UALUserAction) -> Unit)? = null
    override var onShowSignInWithJsonCallback: ((String) -> Unit)? = null
    override var didViewQueueIt: ((String) -> Unit)? = null
    var onUpdateLoginCallback: (() -> Unit)? = null
    override var onInitMFACallback: ((String) -> Unit)? = null
    override var onLoginStatusRequestedCallback: (() -> Unit)? = null
    var onError: ((String) -> Unit)? = null
    var onViewList: (() -> Unit)? = null
    var onViewMap: (() -> Unit)? = null
    var onViewOfferCard: (() -> Unit)? = null
    var onStartAnimation: (() -> Unit)? = null
    var onStopAnimation: (() -> Unit)? = null

    /**
     * The two sign-in overloads feed different callbacks, so a host must set both
     * onShowSignInCallback and onShowSignInWithJsonCallback to see every sign-in request.
     */
    override fun onShowSignIn() {
        Logger.d("TicketWebViewListener.onShowSignIn")
        onShowSignInCallback?.invoke()
    }

    override fun onShowSignIn(json: String) {
        Logger.d("TicketWebViewListener.onShowSignIn(json)")
        onShowSignInWithJsonCallback?.invoke(json)
    }

    override fun onLoginStatusRequested() {
        Logger.d("TicketWebViewListener.onLoginStatusRequested")
        onLoginStatusRequestedCallback?.invoke()
    }

    override fun onUpdateLogin() {
        Logger.d("TicketWebViewListener.onUpdateLogin")
        onUpdateLoginCallback?.invoke()
    }

    override fun onInitMFA(json: String) {
        Logger.d("TicketWebViewListener.onInitMFA")
        onInitMFACallback?.invoke(json)
    }

    @JavascriptInterface
    override fun didPresentError(errorMessage: String?) {
        Logger.d("TicketWebViewListener.didPresentError")
        // A null message from the page is passed on as an empty string, because the callback takes
        // a non-null String.
        onError?.invoke(errorMessage ?: "")
    }

    @JavascriptInterface
    override fun didStopOfferCard() {
        Logger.d("TicketWebViewListener.didStopOfferCard")
        onViewList?.invoke()
    }

    override fun didViewPage(pageView: Map<String, String>) {
        Logger.d("TicketWebViewListener: didViewPage called")
        // The mapper runs before the callback is checked, so the page-view map is converted even
        // when onPageViewed is unset.
        val ualPageView = ualPageViewMapper.fromMap(pageView)
        onPageViewed?.invoke(ualPageView)
    }

    override fun didViewQueueIt(json: String) {
        Logger.d("TicketWebViewListener.didViewQueueIt")
        // Inside this method the name refers to the function-typed property, so this line invokes
        // the callback and does not call the method again.
        didViewQueueIt?.invoke(json)
    }

    override fun didViewOfferCard() {
        Logger.d("TicketWebViewListener.didViewOfferCard")
        onViewOfferCard?.invoke()
    }

    override fun didViewMap() {
        Logger.d("TicketWebViewListener.didViewMap")
        onViewMap?.invoke()
    }

    override fun didViewList() {
        Logger.d("TicketWebViewListener.didViewList")
        onViewList?.invoke()
    }

    override fun didTransaction(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String?>
    ) {
        Logger.d("TicketWebViewListener.didTransaction")
    }

    override fun didAddToCart(
        cart: Cart,
        products: List<Product>,
        customAttributes: Map<String, String?>
    ) {
        Logger.d("TicketWebViewListener.didAddToCart")
    }

    override fun didPerformActionWith(action: Map<String, String>) {
        Logger.d("TicketWebViewListener: didPerformActionWith called")
        // Works the same way as didViewPage, but for user actions: the map goes through the
        // user-action mapper, then to onActionPerformed.
        val ualUserAction = ualUserActionMapper.fromMap(action)
        onActionPerformed?.invoke(ualUserAction)
    }

    @JavascriptInterface
    override fun startAnimating() {
        Logger.d("TicketWebViewListener.startAnimating")
        onStartAnimation?.invoke()
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Logger.d("TicketWebViewListener.stopAnimating")
        onStopAnimation?.invoke()
    }
}

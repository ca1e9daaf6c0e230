/*
 * Declares what a ticket web view host must provide on top of UnifiedWebListener: callback slots
 * for queue, MFA, sign-in, login status, page-view and user-action events, plus methods for
 * animation, list, map, offer-card, queue and error events.
 */
package com.dranotix.purchase.internal.ui.ticket.javascriptinterface

import com.dranotix.mobile.discovery.unified.UnifiedWebListener
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction

internal interface TicketWebViewListener : UnifiedWebListener{
    var didViewQueueIt: ((String) -> Unit)?
    var onInitMFACallback: ((String) -> Unit)?
    var onShowSignInWithJsonCallback: ((String) -> Unit)?
    var onLoginStatusRequestedCallback: (() -> Unit)?
    var onPageViewed: ((UALPageView) -> Unit)?
    var onActionPerformed: ((UALUserAction) -> Unit)?

    fun startAnimating()

    fun stopAnimating()

    fun didViewList()

    fun didViewMap()

    fun didStopOfferCard()

    fun didViewOfferCard()

    fun didViewQueueIt(json: String)

    fun didPresentError(error: String?)
}

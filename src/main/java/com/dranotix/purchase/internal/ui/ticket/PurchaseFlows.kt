/*
 * Entry points the ticket page's callbacks call, each a suspend function that hands on to one
 * PurchaseViewModel method or builds a step object around the model and invokes it at once.
 * runOnMainThread gives the page a delayed main-thread action tied to a coroutine scope.
 */
package com.dranotix.purchase.internal.ui.ticket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * What the ticket page's callbacks start: each hands on to the step that does the work.
 */

internal suspend fun viewListFlow(model: PurchaseViewModel) = model.trackEventScreen()

/**
 * Builds the step with the model and runs it through its invoke operator; the result is whatever
 * that invocation returns.
 */
internal suspend fun showSignInFlow(model: PurchaseViewModel) = TicketJsLoginRefresh(model)()

internal suspend fun updateLoginFlow(model: PurchaseViewModel) = model.refreshAccessToken()

/**
 * The page's parameters are passed through unchanged, nullable values included.
 */
internal suspend fun queueFlow(model: PurchaseViewModel, params: Map<String, Any?>) =
    TicketJsGoogleAnalyticsTrack(model, params)()

internal suspend fun signOutFlow(model: PurchaseViewModel) = model.logoutAuthentication()

internal suspend fun spaLoadedFlow(model: PurchaseViewModel, eventId: String) = model.loadEventTitle(eventId)

internal suspend fun showSignInWithJsonFlow(model: PurchaseViewModel) = TicketWebViewLoginRefresh(model)()

internal suspend fun loginStatusFlow(model: PurchaseViewModel) = TicketWebViewLoginStatus(model)()

/**
 * The MFA step object receives the page's parameters with non-null values; initMfaJsonFlow passes
 * the same kind of map straight to the model.
 */
internal suspend fun initMfaFlow(model: PurchaseViewModel, params: Map<String, Any>) =
    TicketWebViewMfaDetails(model, params)()

internal suspend fun initMfaJsonFlow(model: PurchaseViewModel, params: Map<String, Any>) =
    model.fetchMemberDetailsForMfa(params)

/**
 * The token comes first here, unlike every other flow, which takes the model first.
 */
internal suspend fun mfaSuccessFlow(deviceVerificationToken: String, model: PurchaseViewModel) =
    model.saveMfaDeviceToken(deviceVerificationToken)

/**
 * Runs block on the main thread after delayMillis, in scope.
 */
internal fun runOnMainThread(scope: CoroutineScope, delayMillis: Long, block: () -> Unit) {
    // Because the coroutine is launched in the given scope, cancelling that scope before the delay
    // ends means block never runs.
    scope.launch(Dispatchers.Main) {
        // A non-blocking wait; zero or a negative value lets block run at the next main-thread
        // dispatch.
        delay(delayMillis)
        block()
    }
}

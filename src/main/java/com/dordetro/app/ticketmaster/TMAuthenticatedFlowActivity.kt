/*
 * Base for screens that need a login before showing content. onCreate waits for one login snapshot
 * on the main thread, then runs runAuthenticatedFlow or starts the login flow. The login result
 * arrives in onTicketmasterResultCode, which finishes on failure or runs the flow on success.
 * onStop cancels subscriptions and replaces the group.
 */
package com.dordetro.app.ticketmaster

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dordetro.app.BaseTicketmasterActivity
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.events2.CancelUtils
import kotlinx.coroutines.launch
import localization.LocalizedStringSource
import app.operation.MainThreadOperationQueue
import app.resources.AppModule
import app.auth3.AuthenticationState
import app.sso.LoggedState
import ticketing2.TicketProvider

abstract class TMAuthenticatedFlowActivity : BaseTicketmasterActivity() {
    lateinit var localizedStringSource: LocalizedStringSource

    override fun onCreate(savedInstanceState: Bundle?) {
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        // first() means only one snapshot is handled; later login changes are ignored.
        val observable = ticketmasterService.loginObservable(authFlowType)
            .first()
            .observeOn(MainThreadOperationQueue.create())

        // Runs the flow right away when logged in, otherwise asks for a login first
        observable.subscribe(subscriptions) { authenticationSnapshot ->
            lifecycleScope.launch {
                // Any state other than LOGGED_IN, for example a pending login, counts as logged
                // out.
                if ((authenticationSnapshot as AuthenticationState).loggedState != LoggedState.LOGGED_IN) {
                    launchTicketmasterFlow(authFlowType)
                } else {
                    runAuthenticatedFlow()
                }
            }
        }
    }

    abstract suspend fun runAuthenticatedFlow()

    /**
     * Property initializers run at construction, so this is set before onCreate reads it.
     */
    private val authFlowType = TicketProvider.TICKETMASTER_ARCHTICS

    override fun onTicketmasterResultCode(resultCode: Int) {
        super.onTicketmasterResultCode(resultCode)
        if (resultCode != RESULT_OK) {
            finish()
        } else {
            lifecycleScope.launch {
                runAuthenticatedFlow()
            }
        }
    }

    /**
     * Cancels then swaps in a fresh group, so later subscribe calls have a live group to join.
     */
    override fun onStop() {
        super.onStop()
        CancelUtils.cancelIfNotNull(subscriptions)
        subscriptions = SubscriptionGroup()
    }

    private var subscriptions = SubscriptionGroup()
}

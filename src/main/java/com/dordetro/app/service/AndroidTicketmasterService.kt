package com.dordetro.app.service

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.TicketmasterSession
import com.dordetro.app.ticketmaster.PurchaseActivity
import kotlinx.coroutines.launch
import ticketing2.TicketProvider

/**
 * The ticketing actions that the tabs and the ticket screens start, on top of the app's
 * ticketing session.
 */
class AndroidTicketmasterService(private val session: TicketmasterSession) {

    /** Opens the purchase screen of one event. */
    fun openEvent(activity: Activity, ticketmasterEventId: String) {
        activity.startActivity(PurchaseActivity.newIntent(activity, ticketmasterEventId))
    }

    fun connect(backendName: TicketProvider) {
        session.setBackendName(backendName)
    }

    /** Shows the ticketing SDK's events screen in the given container. */
    fun startPresenceSdk(activity: AppCompatActivity, containerId: Int) {
        activity.lifecycleScope.launch {
            session.attachEventsFragment(activity, containerId)
        }
    }
}

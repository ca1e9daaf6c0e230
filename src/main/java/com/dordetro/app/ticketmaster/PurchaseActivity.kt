/*
 * Purchase screen for one event. Callers build its intent with newIntent. After login, the event
 * id is read back and the purchase UI is shown in its container. The completion callback closes
 * the activity.
 */
package com.dordetro.app.ticketmaster

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.AppModule
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdTable

class PurchaseActivity : TMAuthenticatedFlowActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "eventId"

        fun newIntent(context: Context, eventId: String): Intent {
            return Intent(context, PurchaseActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdTable.activityPurchase)
    }

    override suspend fun runAuthenticatedFlow() {
        // Null when the activity was started without the extra that newIntent adds.
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)

        ticketmasterService.showPurchase(this, ResourceIdGroupFive.purchaseContainer, eventId) {
            finish()
        }
    }
}

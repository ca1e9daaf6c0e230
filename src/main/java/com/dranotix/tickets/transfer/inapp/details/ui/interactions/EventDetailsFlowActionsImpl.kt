/*
 * Closes the details screen by finishing its activity once a ticket is accepted.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import android.app.Activity

internal class EventDetailsFlowActionsImpl(private val activity: Activity) :
    EventDetailsFlowActions {

    override fun onTicketAccepted() {
        activity.finish()
    }
}

/*
 * Routes invite-flow navigation and reloads to the event list view. Details opens the transfer
 * details screen for the given event. Both load methods call refreshEventList and differ only in
 * the flag they pass.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.presencesdk.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class InvitesFlowActionsImpl(private val fragment: TmxEventListView) : InvitesFlowActions {
    override fun goToDetailsScreen(event: EventDetailUIModel) {
        TransferInAppDetailsActivity.newInstance(fragment, event)
    }

    override fun loadEvents() {
        fragment.refreshEventList(false)
    }

    /**
     * Passes true where loadEvents passes false; what the flag does is decided inside
     * refreshEventList.
     */
    override fun loadEventsSkipCache() {
        fragment.refreshEventList(true)
    }
}

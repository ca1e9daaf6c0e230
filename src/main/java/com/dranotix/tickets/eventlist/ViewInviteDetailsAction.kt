package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.CoroutineScope

/**
 * Expects an InvitesEvents.ViewInviteDetails. Only its eventId, inviteId and source are sent to
 * fetch details.
 */
internal class ViewInviteDetailsAction(private val viewModel: EventsViewModel, private val event: InvitesEvents) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.interactors
                .getEventDetails((event as InvitesEvents.ViewInviteDetails).eventId, (event as InvitesEvents.ViewInviteDetails).inviteId, (event as InvitesEvents.ViewInviteDetails).source)
                .collect(EventDetailsResultCollector(viewModel, event))
    }
}

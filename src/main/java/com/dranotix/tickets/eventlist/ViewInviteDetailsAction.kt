package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.CoroutineScope

/**
 * Expects an InvitesEvents.ViewInviteDetails. Only its eventId is sent to fetch details (the
 * details are fetched by event).
 */
internal class ViewInviteDetailsAction(private val viewModel: EventsViewModel, private val event: InvitesEvents) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.interactors
                .getEventDetails((event as InvitesEvents.ViewInviteDetails).eventId)
                .collect(EventDetailsResultCollector(viewModel, event))
    }
}

/*
 * Fetches the accept-ticket result flow for one invite and hands each emission to an
 * AcceptResultCollector, suspending until the flow completes.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.CoroutineScope

internal class AcceptInviteAction(private val viewModel: EventsViewModel, private val event: InvitesEvents) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The event must be an InvitesEvents.AcceptInvite or the cast throws; the cast also lets
        // the later arguments read its fields.
        viewModel.interactors
                .acceptTicket((event as InvitesEvents.AcceptInvite).inviteId,
                    event.eventId,
                    event.orderId,
                    event.source
                    )
                .collect(AcceptResultCollector(viewModel, event))
    }
}

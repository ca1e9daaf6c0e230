/*
 * Loads invites, honouring the LoadInvites event's forceRefresh flag, and feeds every result to an
 * InvitesResultCollector built with that same event.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.CoroutineScope

internal class LoadInvitesAction(private val viewModel: EventsViewModel, private val event: InvitesEvents) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.interactors
                .getInvites((event as InvitesEvents.LoadInvites).forceRefresh)
                .collect(InvitesResultCollector(viewModel, event))
    }
}

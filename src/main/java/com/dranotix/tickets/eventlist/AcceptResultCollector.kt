/*
 * Turns each accept-ticket result into invites state, but only a failure publishes anything,
 * pushing the error message and the failed invite's id through the view model's invites bus.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptResultCollector(
    private val viewModel: EventsViewModel,
    private val event: InvitesEvents
) : FlowCollector<AcceptTicketResult> {

    override suspend fun emit(value: AcceptTicketResult) {
        when (value) {
            is AcceptTicketResult.Error -> {
                // Requires an AcceptInvite event for the cast, and passes eventDetails explicitly
                // as null.
                viewModel.invitesBusManager.setState(InvitesState(eventDetails = null, errorType = InvitesState.ErrorInviteType.AcceptInvite(value.errorMsg, (event as InvitesEvents.AcceptInvite).inviteId)))
            }
            // Loading and Success publish no state here.
            AcceptTicketResult.Loading -> {}
            AcceptTicketResult.Success -> {}
        }
    }
}

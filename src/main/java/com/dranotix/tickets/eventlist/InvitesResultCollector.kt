/*
 * Translates each invites-list result into an InvitesState on the view model's invites bus. The
 * LoadInvites event that started the load decides when the landing page replaces the list. Errors
 * and loading each publish their own state. Success publishes invite rows, and Ignore publishes
 * either the landing page or a default state.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.InviteResult
import com.dranotix.presencesdk.transfer.inapp.invites.domain.model.Invite
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import kotlinx.coroutines.flow.FlowCollector

internal class InvitesResultCollector(
    private val viewModel: EventsViewModel,
    private val event: InvitesEvents
) : FlowCollector<InviteResult> {

    override suspend fun emit(value: InviteResult) {
        when (value) {
            is InviteResult.Error -> {
                viewModel.invitesBusManager.setState(
                        InvitesState(
                                errorType = InvitesState.ErrorInviteType.InvitesList(value.errorMsg)
                        )
                )
            }
            InviteResult.Loading -> {
                viewModel.invitesBusManager.setState(InvitesState(loadingType = InvitesState.LoadingType.Invites))
            }
            is InviteResult.Success -> {
                // The landing page shows only when there are no invites and the event list is also
                // empty. For example, zero invites with events present still publishes an empty
                // invites list.
                if (value.data.isEmpty() && (event as InvitesEvents.LoadInvites).isEventsEmpty)
                    viewModel.invitesBusManager.setState(InvitesState(isLandingPage = true))
                else
                    viewModel.invitesBusManager.setState(InvitesState(invites = value.data.map { InviteItem(it.sender, null, it.sender, it.note, it.inviteId, it.eventId, null, null, when (it.acceptedStatus) {
                        // Acceptance status maps one-to-one onto row state: IDLE to NORMAL,
                        // LOADING to ACCEPTING, DONE to ACCEPTED.
                        Invite.AcceptedStatus.IDLE -> InviteItem.State.NORMAL
                        Invite.AcceptedStatus.LOADING -> InviteItem.State.ACCEPTING
                        Invite.AcceptedStatus.DONE -> InviteItem.State.ACCEPTED
                    }) }))
            }
            InviteResult.Ignore -> {
                // Ignore carries no data, so only the events-empty flag chooses between the
                // landing page and a default InvitesState.
                if ((event as InvitesEvents.LoadInvites).isEventsEmpty)
                    viewModel.invitesBusManager.setState(InvitesState(isLandingPage = true))
                else
                    viewModel.invitesBusManager.setState(InvitesState())
            }
        }
    }
}

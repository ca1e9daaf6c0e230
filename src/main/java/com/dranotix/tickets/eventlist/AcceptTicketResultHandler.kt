/*
 * Turns each accept-ticket result into a new InvitesState published on the view model's invites
 * bus. Each branch builds a fresh InvitesState that sets only the fields for that phase, and every
 * other field takes its constructor default. The handler keeps no state of its own and only
 * reaches the view model through invitesBusManager.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicketResult
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState

internal class AcceptTicketResultHandler(
    val viewModel: EventsViewModel
) {

    suspend fun handle(result: SubscribeAcceptTicketResult) {
        when (result) {
            is SubscribeAcceptTicketResult.Failed -> {
                // A failure clears the accepting invite id and carries the result's error message
                // inside a Failed error type.
                viewModel.invitesBusManager.setState(
                    InvitesState(
                        acceptingInviteId = null,
                        errorInviteType = InvitesState.ErrorInviteType.Failed(
                            result.errorMsg
                        )
                    )
                )
            }
            is SubscribeAcceptTicketResult.Loading -> {
                // Loading publishes only an AcceptInvite loading type tagged with the invite id.
                // It leaves acceptingInviteId at its default.
                viewModel.invitesBusManager.setState(
                    InvitesState(
                        loadingType = InvitesState.LoadingType.AcceptInvite(
                            result.inviteId
                        )
                    )
                )
            }
            is SubscribeAcceptTicketResult.LoadingComplete -> {
                // Completion clears acceptingInviteId, just as Failed does, and marks loading
                // finished for the same invite id.
                viewModel.invitesBusManager.setState(
                    InvitesState(
                        acceptingInviteId = null,
                        loadingType = InvitesState.LoadingType.LoadingCompleted(
                            result.inviteId
                        )
                    )
                )
            }
            is SubscribeAcceptTicketResult.Success -> {
                viewModel.invitesBusManager.setState(
                    InvitesState(
                        successInviteId = result.inviteId
                    )
                )
            }
        }
    }
}

/*
 * Routes invite UI events to the view model. Accept, load and view-details events each launch
 * their own coroutine, which runs an action object built from the view model and the event.
 * Because of this, handle returns without waiting for them.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.launch

internal class InvitesEventsHandler(
    private val viewModel: EventsViewModel
) {
    suspend fun handle(events: InvitesEvents) {
        when (events) {
            is InvitesEvents.AcceptInvite -> {
                viewModel.viewModelScope.launch {
                    // The action is invoked with the launched coroutine's scope as its argument.
                    AcceptInviteAction(viewModel, events)(this)
                }
            }
            is InvitesEvents.LoadInvites -> {
                viewModel.viewModelScope.launch {
                    LoadInvitesAction(viewModel, events)(this)
                }
            }
            is InvitesEvents.ViewInviteDetails -> {
                viewModel.viewModelScope.launch {
                    ViewInviteDetailsAction(viewModel, events)(this)
                }
            }
            is InvitesEvents.DismissInvite -> {
                viewModel.viewModelScope.launch {
                    // The steps run in order: remove the invite, announce the dismissed id, then
                    // ask for valid invites only when no invite is being accepted.
                    viewModel.interactors.removeInvite(events.id)
                    viewModel.invitesBusManager.setState(
                        InvitesState(
                            dismissInviteId = events.id
                        )
                    )
                    if (viewModel.interactors.areInvitesBeingAccepted().not()) {
                        viewModel.invitesBusManager.setState(
                            InvitesState(
                                getValidInvites = true
                            )
                        )
                    }
                }
            }
            // LoadEvents is matched as a single object and sets its state directly in the caller's
            // coroutine, without launching a new one.
            InvitesEvents.LoadEvents -> {
                viewModel.invitesBusManager.setState(
                    InvitesState(
                        loadEventsAtFirstPage = true
                    )
                )
            }
        }
    }
}

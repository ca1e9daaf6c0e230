/*
 * A ViewModel that turns invite, event-detail and ticket-acceptance flows into one stream of
 * InvitesState values, exposed as read-only LiveData. Every write replaces the whole state with a
 * fresh InvitesState that sets one field of interest, so observers get single signals rather than
 * merged state. The init block subscribes to acceptance progress for the ViewModel's lifetime.
 * dispatch launches a separate coroutine in viewModelScope for each event, and all of them are
 * cancelled when the ViewModel is cleared. Accept progress and success reach the UI through the
 * init subscription; the AcceptInvite branch only reports errors.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicketResult
import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.EventDetailsResult
import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.tickets.transfer.inapp.details.ui.mapper.mapToUI
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.InviteResult
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.presencesdk.transfer.inapp.invites.domain.model.Invite
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState

internal class InvitesViewModel constructor(
    private val getInvites: GetInvites,
    private val removeInvite: RemoveInvite,
    private val areInvitesBeingAccepted: AreInvitesBeingAccepted,
    private val getEventDetails: GetEventDetails,
    private val acceptTicket: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModel() {
    /**
     * Writes use .value, which must happen on the main thread; each collector runs in
     * viewModelScope, whose dispatcher is the main thread.
     */
    private val _invites = MutableLiveData<InvitesState>()
    val invites: LiveData<InvitesState>
        get() = _invites


    init {
        viewModelScope.launch {
            // This collection runs until the ViewModel is cleared. Loading marks one invite as
            // accepting and Success reports which invite was accepted, both keyed by inviteId.
            subscribeAcceptTicket().collect {
                when (it) {
                    is SubscribeAcceptTicketResult.Loading -> {
                        _invites.value = InvitesState(
                            isLoading = InvitesState.LoadingType.AcceptInvite(it.inviteId)
                        )
                    }
                    is SubscribeAcceptTicketResult.Success -> {
                        _invites.value = InvitesState(
                            acceptInvite = it.inviteId
                        )
                    }
                }
            }
        }
    }

    /**
     * Each event starts its own coroutine. Two LoadInvites dispatches therefore collect in
     * parallel, and their writes to the same LiveData interleave.
     */
    fun dispatch(event: InvitesEvents) {
        when (event) {
            is InvitesEvents.LoadInvites -> {
                viewModelScope.launch {
                    // forceRefresh is passed straight to GetInvites. Every emission of the flow
                    // replaces the current state.
                    getInvites(event.forceRefresh).collect {
                        _invites.value = when (it) {
                            is InviteResult.Success -> {
                                // The empty screen needs both conditions. For example, no invites
                                // but non-empty events falls to the else branch and yields
                                // InvitesState with an empty invites list.
                                if (it.data.isEmpty() && event.isEventsEmpty()) {
                                    InvitesState(isEmpty = true)
                                } else {
                                    InvitesState(invites = it.data.map { invite ->
                                        InviteItem(
                                            sender = invite.sender,
                                            inviteId = invite.inviteId,
                                            eventId = invite.eventId,
                                            acceptStatus = when (invite.acceptedStatus) {
                                                // Maps the domain status to the list row state: IDLE
                                                // to NORMAL, LOADING to ACCEPTING, DONE to ACCEPTED.
                                                Invite.AcceptedStatus.IDLE -> InviteItem.State.NORMAL
                                                Invite.AcceptedStatus.LOADING -> InviteItem.State.ACCEPTING
                                                Invite.AcceptedStatus.DONE -> InviteItem.State.ACCEPTED
                                            }
                                        )
                                    })
                                }
                            }
                            is InviteResult.Error -> {
                                // The list error carries the domain message as is.
                                InvitesState(invitesError = InvitesState.ErrorInviteType.InvitesList(it.errorMsg))
                            }
                            InviteResult.Loading -> InvitesState(isLoading = InvitesState.LoadingType.Invites)
                            // Ignore carries no data. It shows the empty screen only when events
                            // are empty, and otherwise emits a default InvitesState.
                            InviteResult.Ignore -> {
                                if (event.isEventsEmpty()) {
                                    InvitesState(isEmpty = true)
                                } else {
                                    InvitesState()
                                }
                            }
                        }
                    }
                }
            }
            is InvitesEvents.DismissInvite -> {
                viewModelScope.launch {
                    // The invite is removed before the dismissal is published, so observers see
                    // dismissedInvite only after removeInvite returns.
                    removeInvite(event.id)
                    _invites.value = InvitesState(dismissedInvite = event.id)
                    // Success is signalled only when no acceptance is in progress. With an accept
                    // still running, observers get just the dismissal.
                    val areAccepting = areInvitesBeingAccepted()
                    if (!areAccepting) {
                        _invites.value = InvitesState(isSuccess = true)
                    }
                }
            }
            is InvitesEvents.AcceptInvite -> {
                viewModelScope.launch {
                    // Only errors are handled here. Loading and Success are left to the
                    // subscription started in init.
                    acceptTicket(event.id).collect {
                        when (it) {
                            is AcceptTicketResult.Error -> {
                                _invites.value = InvitesState(
                                    invitesError = InvitesState.ErrorInviteType.AcceptInvite(it.errorMsg)
                                )
                            }
                            AcceptTicketResult.Loading -> {
                                // Do nothing - individual item spinner is covered in different event
                            }
                            AcceptTicketResult.Success -> {
                                // Do nothing - we will subscribe seperately to invite acceptance
                            }
                        }
                    }
                }
            }
            InvitesEvents.LoadEvents -> {
                // This runs synchronously with no coroutine and only asks the observer to load
                // events.
                _invites.value = InvitesState(shouldLoadEvents = true)
            }
            is InvitesEvents.ViewInviteDetails -> {
                viewModelScope.launch {
                    // Each Loading, Success or Error emission for the requested event replaces the
                    // state.
                    getEventDetails(event.eventId).collect {
                        _invites.value = when (it) {
                            EventDetailsResult.Loading -> {
                                InvitesState(isLoading = InvitesState.LoadingType.InviteDetails)
                            }
                            is EventDetailsResult.Success -> {
                                // mapToUI combines the fetched data with the eventId, inviteId and
                                // senderName from the dispatched event.
                                InvitesState(
                                    invitesDetails = it.data.mapToUI(
                                        event.eventId,
                                        event.inviteId,
                                        event.senderName
                                    )
                                )
                            }
                            is EventDetailsResult.Error -> {
                                // Detail errors use their own error type, so the UI can tell them
                                // apart from list and accept failures.
                                InvitesState(
                                    invitesError = InvitesState.ErrorInviteType.InviteDetails(it.errorMsg)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * ViewModelProvider factory that builds an InvitesViewModel from six use cases given at
 * construction. Each create call makes a new view model that shares those same use case instances.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.RemoveInvite

/**
 * Creates the InvitesViewModel of a screen with its use cases.
 */
internal class InvitesViewModelProviderFactory(
    private val getInvites: GetInvites,
    private val removeInvite: RemoveInvite,
    private val areInvitesBeingAccepted: AreInvitesBeingAccepted,
    private val getEventDetails: GetEventDetails,
    private val acceptTicket: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds after the require below, because T must then be InvitesViewModel or
     * one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes InvitesViewModel or any supertype of it, such as ViewModel
        // itself; any other class fails with IllegalArgumentException carrying this message.
        require(modelClass.isAssignableFrom(InvitesViewModel::class.java)) { "Unknown view model $modelClass" }
        return InvitesViewModel(
            getInvites,
            removeInvite,
            areInvitesBeingAccepted,
            getEventDetails,
            acceptTicket,
            subscribeAcceptTicket
        ) as T
    }
}

package com.dranotix.presencesdk.transfer.inapp.invites.di

import android.view.View

import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.eventlist.TmxEventListViewModel
import com.dranotix.presencesdk.transfer.inapp.invites.ui.InvitesScreen
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesFlowActions
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesFlowActionsImpl
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesUIActions
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesUIActionsImpl
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InviteViewCallback
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InvitesViewHolder

/**
 * Builds the presentation side of the invites on the events list. The invites data and use cases
 * live in the events view model that serves the list's view model. The fragment must have a view:
 * viewLifecycleOwner throws before the view exists.
 */
internal class InvitesDIFactory(fragment: TmxEventListView, viewModel: TmxEventListViewModel) {

    // Presentation Layer

    private val uiActions: InvitesUIActions
    private val flowActions: InvitesFlowActions

    val screenController: InvitesScreen

    init {
        // UI
        uiActions = InvitesUIActionsImpl(fragment)

        flowActions = InvitesFlowActionsImpl(fragment)

        // Screen Controller
        screenController =
            InvitesScreen(
                fragment.viewLifecycleOwner,
                viewModel,
                uiActions,
                flowActions
            )
    }

    // Presenters

    fun newViewHolder(v: View) = InvitesViewHolder(
        v, object : InviteViewCallback {

            // Each call returns a fresh lambda. It reads screenController only when invoked and
            // passes the item's invite and event ids to accept.
            override fun getOnAccept(): (InviteItem) -> Unit = {
                screenController.acceptInvite(it.inviteId, it.eventId)
            }

            // Opening details needs the event id, invite id and sender name from the item.
            override fun getOnDetails(): (InviteItem) -> Unit = {
                screenController.loadDetails(it.eventId, it.inviteId, it.senderName)
            }
        }
    )
}

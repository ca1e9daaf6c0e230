/*
 * Connects the details view model to the screen's UI and flow callbacks. Nothing is shown until
 * listenInvite starts observing eventDetails, tied to the lifecycle owner. acceptTicket only
 * forwards to the view model, whose resulting states reach the observer: Loading calls
 * showLoading, Error shows its message, and Accepted hands off to the flow actions.
 */
package com.dranotix.presencesdk.transfer.inapp.details.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dranotix.presencesdk.transfer.inapp.details.presentation.EventDetailsScreenState
import com.dranotix.presencesdk.transfer.inapp.details.presentation.EventDetailsViewModel
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActions

internal class EventDetailsScreen(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: EventDetailsViewModel,
    private val uiActions: EventDetailsUIActions,
    private val flowActions: EventDetailsFlowActions
) {

    fun acceptTicket(inviteId: String) {
        viewModel.acceptTicket(inviteId)
    }

    fun listenInvite() {
        viewModel.eventDetails.observe(lifecycleOwner, Observer { state ->
            when (state) {
                is EventDetailsScreenState.Accepted -> flowActions.onTicketAccepted()
                is EventDetailsScreenState.Error -> uiActions.showError(state.errorMsg)
                // Idle leaves the current UI as it is.
                EventDetailsScreenState.Idle -> {
                }
                EventDetailsScreenState.Loading -> uiActions.showLoading()
            }
        })
    }
}

/*
 * Bridges the events list view model and the invites screen. Taps become InvitesEvents dispatched
 * to the view model, and each InvitesState collected from it becomes calls on the UI actions and
 * navigation on the flow actions. No state reaches render until listenEvents is called, and
 * collection is tied to the owner's lifecycleScope.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesFlowActions
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesUIActions
import com.dranotix.tickets.eventlist.TmxEventListViewModel
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.launch

/**
 * Turns the invites states of the events list into calls on the screen and its host.
 */
internal class InvitesScreen(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TmxEventListViewModel,
    private val uiActions: InvitesUIActions,
    private val flowActions: InvitesFlowActions
) {

    fun acceptInvite(inviteId: String, eventId: String) {
        // Only the invite and event ids are sent; the two trailing fields of AcceptInvite are left
        // null.
        viewModel.dispatchInviteEvent(InvitesEvents.AcceptInvite(inviteId, eventId, null, null))
    }

    fun loadDetails(eventId: String, inviteId: String, senderName: String) {
        // senderName, eventId and inviteId fill their positions; every other field is null.
        viewModel.dispatchInviteEvent(
            InvitesEvents.ViewInviteDetails(senderName, null, null, null, eventId, inviteId, null, null)
        )
    }

    /**
     * Collects while the owner lives; each state carries only the fields that changed.
     */
    fun listenEvents() {
        // The collection stops when lifecycleScope is cancelled, which happens when the owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.invites.collect { state -> render(state) }
        }
    }

    /**
     * One state can trigger several outputs, in this order: list, empty screen, loader, error,
     * details navigation, banner, dismissal, reloads.
     */
    private fun render(state: InvitesState) {
        state.invites?.let { uiActions.loadInvites(it) }
        if (state.isEmpty) uiActions.showNoEventsAndNoInvitesScreen()
        // isLoading wins over loadingType when both are set; isLoading Invites with loadingType
        // InviteDetails shows only the invites loader.
        when (val loading = state.isLoading ?: state.loadingType) {
            InvitesState.LoadingType.Invites -> uiActions.showLoadingForFetchingInvites()
            InvitesState.LoadingType.InviteDetails -> uiActions.showLoadingForDetails()
            is InvitesState.LoadingType.AcceptInvite -> uiActions.showLoadingForInvite(loading.inviteId)
            is InvitesState.LoadingType.LoadingCompleted -> uiActions.showTransferCompleteBannerForInvite(loading.inviteId)
            null -> Unit
        }
        // The first non-null of invitesError, errorInviteType and errorType is shown; Failed is
        // shown as a fetch-invites error, and a null message becomes an empty string.
        when (val error = state.invitesError ?: state.errorInviteType ?: state.errorType) {
            is InvitesState.ErrorInviteType.InvitesList -> uiActions.showErrorForFetchingInvites(error.errorMsg.orEmpty())
            is InvitesState.ErrorInviteType.InviteDetails -> uiActions.showErrorForFetchingDetails(error.errorMsg.orEmpty())
            is InvitesState.ErrorInviteType.AcceptInvite -> uiActions.showErrorForAcceptingInvite(error.errorMsg.orEmpty())
            is InvitesState.ErrorInviteType.Failed -> uiActions.showErrorForFetchingInvites(error.errorMsg.orEmpty())
            null -> Unit
        }
        (state.invitesDetails ?: state.eventDetails)?.let { flowActions.goToDetailsScreen(it) }
        state.successInviteId?.let { uiActions.showTransferCompleteBannerForInvite(it) }
        state.dismissInviteId?.let { uiActions.dismissInvite(it) }
        if (state.shouldLoadEvents) flowActions.loadEvents()
        if (state.loadEventsAtFirstPage) flowActions.loadEventsSkipCache()
        // Dispatches LoadInvites with both flags false from inside render, so the reply comes back
        // through the same collector.
        if (state.getValidInvites) viewModel.dispatchInviteEvent(InvitesEvents.LoadInvites(false, false))
    }
}

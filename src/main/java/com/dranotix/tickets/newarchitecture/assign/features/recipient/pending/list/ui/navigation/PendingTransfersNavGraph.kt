/*
 * Adds the pending-transfers destination to a navigation graph and renders PendingTransfersScreen
 * with a view model and navigator supplied by the caller, so both are shared with whatever created
 * them.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen.PendingTransfersScreen

fun NavGraphBuilder.pendingTransfersNavGraph(
    viewModel: PendingAssignsViewModel,
    navigator: PendingAssignsNavigator
) {
    // The route string must exactly match the route that other code navigates to or sets as the
    // start destination.
    composable("pending_transfers") {
        PendingTransfersScreen(
            viewModel = viewModel,
            navigator = navigator
        )
    }
}

/*
 * Registers the assign-details destination in a navigation graph, reading three path arguments
 * from the back stack entry and passing them, with the view model and navigator, to
 * AssignDetailsScreen.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel

fun NavGraphBuilder.assignDetailsNavGraph(
    viewModel: Lazy<AssignDetailsViewModel>,
    navigator: AssignDetailsNavigator,
) {
    composable("assign_details/{eventId}/{assignId}/{source}") { backStackEntry ->
        val eventId = backStackEntry.arguments?.getString("eventId") ?: return@composable
        val assignId = backStackEntry.arguments?.getString("assignId") ?: return@composable
        // Only the exact string ARCHTICS gives true; any other source value, or none, gives false.
        val isArchtics =
            backStackEntry.arguments?.getString("source") == "ARCHTICS"

        // The Lazy view model is first resolved here, when this destination is composed.
        AssignDetailsScreen(
            isArchtics = isArchtics,
            eventId = eventId,
            assignId = assignId,
            viewModel = viewModel.value,
            navigator = navigator,
        )
    }
}

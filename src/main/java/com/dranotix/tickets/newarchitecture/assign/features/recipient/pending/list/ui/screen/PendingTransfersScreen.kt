/*
 * Shows the recipient's pending ticket transfers as a vertical list under a dark top bar. On first
 * composition the screen asks the view model to load the pending assigns, then redraws whenever
 * its view state changes. Tapping an entry sets up the details injection from the host activity,
 * then navigates with that entry's event id, assign id and source. The close button finishes the
 * host activity.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.getActivity
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel

/**
 * Top bar with a localized title and a close icon, both tinted white at 70% alpha over a dark
 * container. Tapping the icon calls onClose and does nothing else.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(onClose: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.tickets_assign_pending_transfers_title),
                color = Color.White.copy(alpha = 0.7f)
            )
        },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Localized description",
                    tint = Color.White.copy(alpha = 0.7f)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFF1F262E), navigationIconContentColor = Color.White,
            titleContentColor = Color.White
        )
    )
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PendingTransfersScreen(
    viewModel: PendingAssignsViewModel,
    navigator: PendingAssignsNavigator,
) {
    // Collecting the state flow makes the screen recompose each time viewState emits a new value.
    val state by viewModel.viewState.collectAsState()
    val localContext = LocalContext.current
    // The activity can be null when the context does not lead to an Activity, in which case
    // closing does nothing.
    val activity = localContext.getActivity()

    // With Unit as the key, the load runs once when the screen enters composition, not on
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.onEvent(PendingAssignEvents.GetPendingAssignsForScreen)
    }

    Scaffold(topBar = {
        Surface(shadowElevation = 8.dp) {
            AppBar {
                // Safe call: closing only finishes the activity when there is one.
                activity?.finish()
            }
        }
    }) { padding ->
        Column(
            modifier = Modifier
                .padding(16.dp)
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null assigns list and an empty list both leave the column blank.
            state.assigns?.forEach { assign ->
                PendingTransferItem(
                    assign.imageUrl,
                    assign.eventTitle,
                    stringResource(
                        id = R.string.tickets_assign_pending_transfers_event_details,
                        assign.time, assign.venueName, assign.city
                    ),
                    assign.ticketCount
                ) {
                    // Details injection is set up with the host activity before navigating to the
                    // details screen.
                    AssignInjector.initAssignDetails(activity!!)
                    navigator.toPendingAssignDetails(
                        eventId = assign.eventId,
                        assignId = assign.assignId,
                        eventSource = assign.source
                    )
                }
            }
        }
    }
}

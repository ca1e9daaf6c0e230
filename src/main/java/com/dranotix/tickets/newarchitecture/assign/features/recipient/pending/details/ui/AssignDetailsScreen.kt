/*
 * Shows the details of one pending assign, driven by the view model's viewState. On first
 * composition it sends LoadDetails, and the details part of the state then shows a sheet, an error
 * toast or a progress dialog. Confirming on the sheet sends AcceptAssign. The accept part of the
 * state then reacts: on success it shows a pluralized toast, navigates to my tickets and sends
 * Finish, and on error it shows a warning sheet whose dismissal sends OnCloseErrorMessage.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.ProgressDialog
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation.AssignDetailsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssignDetailsScreen(
    isArchtics: Boolean,
    eventId: String,
    assignId: String,
    viewModel: AssignDetailsViewModel,
    navigator: AssignDetailsNavigator,
) {
    val viewState by viewModel.viewState.collectAsState()

    // Keyed on Unit, so the load is sent once when the screen enters composition and not on every
    // recomposition, even if the arguments later change.
    LaunchedEffect(Unit) {
        viewModel.onEvent(AssignDetailsEvents.LoadDetails(isArchtics, eventId, assignId))
    }

    // Nothing from details shows until the view model sets it. Data, error and isLoading are
    // checked separately, so the sheet and a progress dialog can show at the same time.
    viewState.details?.let { details ->
        details.data?.let { assignDetails ->
            val learnMoreLink = stringResource(R.string.tickets_assign_learn_more_link_prod)
            AssignDetailsSheet(
                assignDetails = assignDetails,
                onCancel = { navigator.close() },
                onConfirm = {
                    viewModel.onEvent(
                        AssignDetailsEvents.AcceptAssign(
                            isArchtics,
                            eventId,
                            assignId
                        )
                    )
                },
                onLearnMore = {
                    navigator.goToLearnMore(learnMoreLink)
                }
            )
        }
        details.error?.let {
            val context = LocalContext.current
            // Keyed on the error value, so one message toasts once and a different message toasts
            // again.
            LaunchedEffect(it) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
        if (details.isLoading) {
            ProgressDialog()
        }
    }

    viewState.accept?.let { acceptState ->
        acceptState.accepted
            ?.let { acceptData ->
                val context = LocalContext.current
                // ticketsCount is both the quantity and the format argument, so 3 selects the
                // plural form and fills in the number 3.
                val message = pluralStringResource(
                    R.plurals.tickets_assign_assigned_tickets,
                    acceptData.ticketsCount,
                    acceptData.ticketsCount
                )
                // Keyed on acceptData, so the toast, navigation and Finish run once for each
                // accepted result. The context and message are resolved earlier because composable
                // lookups cannot run inside the effect.
                LaunchedEffect(acceptData) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    navigator.toMyTicketsScreen(eventId)
                    viewModel.onEvent(AssignDetailsEvents.Finish)
                }
            }
        // Closing the warning sheet sends OnCloseErrorMessage to the view model.
        acceptState.error?.let {
            WarningSheet(
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
                title = stringResource(R.string.tickets_assign_something_went_wrong),
                message = stringResource(R.string.tickets_assign_resubmit_form),
                buttonText = stringResource(R.string.tickets_assign_ok)
            ) {
                viewModel.onEvent(AssignDetailsEvents.OnCloseErrorMessage)
            }
        }
        if (acceptState.isLoading) {
            ProgressDialog()
        }
    }
}

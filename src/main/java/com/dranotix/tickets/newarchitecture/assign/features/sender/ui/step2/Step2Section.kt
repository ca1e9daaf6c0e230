/*
 * Draws step two of the sender's assign flow as a white card, built only from the
 * AssignSenderState.Step2 it is given. With no confirmed choice it shows a list of tickets; once a
 * choice is confirmed it shows a summary of it instead. No user action is handled here. Every
 * click, cancel, confirm, reset and dismiss goes out through onEvent as an AssignSenderEvents
 * value, and the next look arrives as a new viewState. Which branch is drawn depends only on
 * whether confirmed and dependantSelection are null, plus two boolean flags.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketNonSelectable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketSelectable
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketsSelectionSummary

/**
 * The opt-in is required because rememberModalBottomSheetState is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Step2Section(
    viewState: AssignSenderState.Step2,
    onEvent: (AssignSenderEvents) -> Unit
) {
    // The sheet state is remembered on every composition, even when no warning is showing. This
    // keeps it stable across recompositions, and WarningSheet only uses it when its flag turns
    // true.
    val warningSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        )
    ) {
        // Inside this block, isCompleted, confirmed, tickets, dependantSelection and
        // showNonSelectable are read straight from viewState.
        with(viewState) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The thin green strip across the top of the card is drawn only when isCompleted()
                // returns true.
                if (isCompleted())
                    Box(
                        modifier = Modifier
                            .height(6.dp)
                            .fillMaxWidth()
                            .background(Color(android.graphics.Color.parseColor("#19a469")))
                    )

                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.tickets_assign_step2),
                        color = Color(android.graphics.Color.parseColor("#646464")),
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.tickets_assign_step2_select_your_ticket),
                            modifier = Modifier.weight(1f),
                            color = Color(android.graphics.Color.parseColor("#121212")),
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The trash icon appears only once confirmed is set. Tapping it just emits
                        // TicketConfirmed.Reset, and the card changes only when a new state comes
                        // back.
                        if (confirmed != null)
                            Image(
                                painter = painterResource(id = R.drawable.trash),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable {
                                        onEvent(AssignSenderEvents.OnOwner.TicketConfirmed.Reset)
                                    },
                                contentScale = ContentScale.FillBounds
                            )
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // A null confirmed means the picking list is shown. Any non-null value
                    // switches the card to the summary in the else branch.
                    if (confirmed == null) {
                        // A 12dp spacer is emitted for every ticket, including tickets that end up
                        // drawing nothing in the branch below.
                        tickets.forEach { ticket ->
                            Spacer(modifier = Modifier.height(12.dp))
                            // While a dependant selection is open, only the ticket equal to
                            // dependantSelection.ticket (compared with ==) gets the
                            // DependantSelection panel. Every other ticket is drawn as
                            // non-selectable when showNonSelectable is true, and otherwise draws
                            // nothing.
                            if (dependantSelection != null) {
                                // The property was checked for null just above, but the compiler
                                // cannot smart-cast it, so !! is used at each read.
                                if (ticket == dependantSelection!!.ticket)
                                    // Cancel emits TicketSelected.Cancel. Confirm forwards the
                                    // ticket and list chosen in the panel; its tickets parameter
                                    // hides the state's tickets list inside that lambda.
                                    DependantSelection(
                                        viewState = dependantSelection!!,
                                        onCancel = {
                                            onEvent(AssignSenderEvents.OnOwner.TicketSelected.Cancel)
                                        },
                                        onConfirm = { selectedTicket, tickets ->
                                            onEvent(
                                                AssignSenderEvents.OnOwner.TicketSelected.Confirm(
                                                    selectedTicket,
                                                    tickets
                                                )
                                            )
                                        },
                                    )
                                else if (showNonSelectable)
                                    TicketNonSelectable(ticket)
                            } else {
                                // With no dependant selection open, every ticket can be picked. A
                                // tap emits SelectTicket.Click carrying that ticket.
                                TicketSelectable(
                                    ticket = ticket,
                                    title = stringResource(id = R.string.tickets_assign_step2_my_ticket),
                                    onSelect = { selectedTicket ->
                                        onEvent(
                                            AssignSenderEvents.OnOwner.SelectTicket.Click(
                                                selectedTicket
                                            )
                                        )
                                    }
                                )
                            }
                        }

                    } else {
                        // The else branch guarantees confirmed is non-null here. Inside with,
                        // names are looked up on confirmed first and then on viewState.
                        with(confirmed!!) {
                            Spacer(modifier = Modifier.height(12.dp))
                            // The summary shows the main ticket together with its dependant
                            // tickets, in place of the whole list.
                            TicketsSelectionSummary(
                                mainTicket = selectedTicket,
                                dependantTickets = dependantTickets,
                            )
                            // The sheet is composed only while showUnableToUnassignWarning is
                            // true. Dismissing it just emits DismissUnassignTicketWarning, so it
                            // stays until a state arrives with the flag cleared.
                            if (showUnableToUnassignWarning)
                                WarningSheet(
                                    sheetState = warningSheetState,
                                    title = stringResource(R.string.tickets_assign_step2_unable_unassign),
                                    message = stringResource(R.string.tickets_assign_step2_unable_unassign_msg),
                                    buttonText = stringResource(R.string.tickets_assign_ok_gotit),
                                    onDismiss = {
                                        onEvent(
                                            AssignSenderEvents.OnOwner.TicketConfirmed.DismissUnassignTicketWarning
                                        )
                                    }
                                )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a section where the user picks optional dependant tickets from a list, then cancels or
 * confirms the pick. Checkbox state lives in a remembered map keyed by ticket id. Each checkbox
 * click replaces that map with an updated copy, which triggers recomposition. A ConstraintLayout
 * stacks the title, secondary text and list top to bottom, with cancel and confirm sharing the
 * bottom row. Confirm filters the available tickets against the map and passes the result to
 * onConfirm; cancel only calls onCancelTicketSelection.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

@Composable
fun DependantSection(
    modifier: Modifier,
    text: String,
    confirmButtonText: String,
    availableDependantTickets: List<Ticket>?,
    onCancelTicketSelection: () -> Unit,
    onConfirm: (List<Ticket>) -> Unit
) {
    // The map holds only ids the user has clicked, and a missing id reads as unchecked. Because it
    // uses remember, selections are dropped when this composable leaves composition.
    var selectedDependantTickets by remember { mutableStateOf(mapOf<String, Boolean>()) }

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (title, sec, list, cancelButton, confirmButton) = createRefs()
        // The caller's text and the optional label are two spans of one annotated string, so they
        // wrap as a single paragraph with different colours.
        Text(
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#121212")))) {
                    append(text)
                }
                withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#4d4d4d")))) {
                    append(stringResource(R.string.tickets_assign_dependant_optional))
                }
            },
            Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = 8.dp)
                start.linkTo(parent.start)
            },
            style = MaterialTheme.typography.titleSmall
        )

        Text(
            text = stringResource(R.string.tickets_assign_dependant_sec),
            modifier = Modifier.constrainAs(sec) {
                top.linkTo(title.bottom, margin = 4.dp)
                start.linkTo(parent.start)
            },
            color = Color(AndroidColor.parseColor("#646464")),
            style = MaterialTheme.typography.bodyMedium
        )

        Column(
            modifier = Modifier.constrainAs(list) {
                top.linkTo(sec.bottom, margin = 12.dp)
                start.linkTo(parent.start)
            },
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null list and an empty list both show NoTicketsAvailable. After the isNullOrEmpty
            // check, the smart cast lets forEach use the list as non-null.
            if (!availableDependantTickets.isNullOrEmpty()) {
                availableDependantTickets.forEach { ticket ->
                    TicketCheckbox(
                        ticket = ticket,
                        isSelected = selectedDependantTickets.getOrDefault(ticket.id, false),
                        onTicketCheckboxClick = { isChecked ->
                            selectedDependantTickets = selectedDependantTickets.toMutableMap().also {
                                // A new map is built and assigned instead of changing the old one,
                                // because mutableStateOf only reacts when its value is replaced.
                                // Unchecking stores false, which the confirm filter treats the
                                // same as never checked.
                                it[ticket.id] = isChecked
                            }
                        }
                    )
                }
            } else {
                NoTicketsAvailable()
            }
        }

        TextButton(
            onClick = {
                onCancelTicketSelection()
            },
            modifier = Modifier.constrainAs(cancelButton) {
                start.linkTo(parent.start)
                // Cancel and confirm are linked to each other's facing edges, and both fill their
                // constraints, so the bottom row is split between them.
                end.linkTo(confirmButton.start)
                top.linkTo(list.bottom, margin = 15.dp)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = stringResource(R.string.tickets_assign_tickets_selection_cancel),
            )
        }

        // For example, with tickets A, B and C and the map {A=true, B=false}, onConfirm gets [A]
        // in list order. With no ticket checked, or a null list, it gets an empty list.
        Button(
            onClick = {
                onConfirm(
                    availableDependantTickets.orEmpty().filter { selectedDependantTickets[it.id] == true }
                )
            },
            modifier = Modifier.constrainAs(confirmButton) {
                start.linkTo(cancelButton.end)
                end.linkTo(parent.end)
                // Confirm's top is tied to cancel's top rather than to the list, which keeps both
                // buttons on the same row.
                top.linkTo(cancelButton.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(AndroidColor.parseColor("#024DDF")),
            )
        ) {
            // The confirm label comes from the caller, while the cancel label is a fixed string
            // resource.
            Text(
                text = confirmButtonText,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/*
 * Shows a confirmed assignee in step 3 of the assign flow. A ConstraintLayout header shows the
 * contact's name, the assignee's status beneath it and, only when deletion is allowed, a trash
 * icon that calls onResetCallback. The selected ticket and its dependant tickets are summarised
 * below the header. The composable holds no state: everything comes from the assignee value, and
 * resetting is left to the caller.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.TicketsSelectionSummary

@Composable
fun ConfirmedAssignee(
    assignee: AssignSenderState.Step3.Confirmed.Assignee,
    onResetCallback: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            // All three refs are created up front, but closeButton is bound only when the trash
            // icon is composed; an unbound ref constrains nothing.
            val (
                title,
                subtitle,
                closeButton
            ) = createRefs()

            // The string resource takes the first name and the last name as positional format
            // arguments, in that order.
            Text(
                text = stringResource(
                    id = R.string.tickets_assign_step3_assignee_tickets,
                    assignee.contact.firstName,
                    assignee.contact.lastName
                ),
                style = MaterialTheme.typography.titleSmall,
                color = Color(android.graphics.Color.parseColor("#121212")),
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = 8.dp)
            )//title

            Text(
                text = assignee.status.name,
                style = MaterialTheme.typography.bodySmall,
                color = Color(android.graphics.Color.parseColor("#646464")),
                modifier = Modifier.constrainAs(subtitle) {
                    // Anchoring to title.bottom stacks the status under the name, and the title's
                    // 8dp bottom padding provides the gap between them.
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                },
            )

            // Without canDelete no icon is drawn, so this view offers no way to trigger a reset.
            if (assignee.canDelete) {
                Image(
                    painter = painterResource(id = R.drawable.trash),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,

                    modifier = Modifier
                        .constrainAs(closeButton) {
                            // Linking top to the title and bottom to the subtitle centres the 20dp
                            // icon vertically across both text lines.
                            top.linkTo(title.top)
                            bottom.linkTo(subtitle.bottom)
                            end.linkTo(parent.end)
                        }
                        .size(20.dp)
                        .clickable { onResetCallback() }
                )
            }
        }
        // The summary sits in the outer Column below the ConstraintLayout, so it follows the
        // header and is not positioned by its constraints.
        TicketsSelectionSummary(
            assignee.selectedTicket,
            assignee.dependantTickets
        )
    }

}

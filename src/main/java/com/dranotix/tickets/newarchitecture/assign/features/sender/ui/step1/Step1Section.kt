/*
 * Draws the first assign step as a card with the event name and a row offering a plain transfer
 * instead. Tapping that row only sends RequestStartTransfer; what follows is read back from the
 * state. startTransferFlow makes this composable navigate and then send OnResetNavigations, and
 * showTransferWarning draws a sheet whose button sends the dismissal event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step1

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.ui.WarningSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigator
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState

/** Step 1: the event whose tickets are assigned, with the way out to a plain transfer. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Step1Section(
    state: AssignSenderState.Step1,
    onEvent: (AssignSenderEvents) -> Unit,
    navigator: AssignSenderNavigator
) {
    // Navigate once, then reset the flag (as step 3 does).
    if (state.startTransferFlow) {
        // This runs during composition, so until the reset reaches the state, every recomposition
        // with the flag still set would call toTransfer again.
        navigator.toTransfer()
        onEvent(AssignSenderEvents.OnResetNavigations)
    }

    // The sheet is drawn whenever the flag is true, so it goes away only once the state clears it.
    if (state.showTransferWarning) {
        // The sheet state is remembered while the sheet stays in composition; false leaves partial
        // expansion allowed.
        WarningSheet(
            rememberModalBottomSheetState(false),
            stringResource(R.string.tickets_assign_step3_no_tickets_transferrable),
            stringResource(R.string.tickets_assign_step3_no_tickets_transferrable_msg),
            stringResource(R.string.tickets_assign_continue)
        ) {
            // The button and a swipe away both end here, as they do in NotificationSheet.
            onEvent(AssignSenderEvents.OnAssignee.DismissNoTicketsAvailableForTransferWarning)
        }
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(10.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.tickets_assign_step1),
                color = Color(android.graphics.Color.parseColor("#646464")),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A null event name shows as an empty line rather than failing.
            Text(
                text = state.eventName.orEmpty(),
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The background is drawn before the padding and so covers the whole row. clickable
            // comes after the padding, so only the area inside the 16 dp and 12 dp insets reacts
            // to taps, unlike TicketSelectable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(android.graphics.Color.parseColor("#f6f6f6")), RoundedCornerShape(3.dp))
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
                    .clickable { onEvent(AssignSenderEvents.OnAssignee.RequestStartTransfer) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.tickets_assign_step1_transfer_instead),
                    modifier = Modifier.weight(1f),
                    color = Color(android.graphics.Color.parseColor("#121212")),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Image(painter = painterResource(id = R.drawable.chevron), contentDescription = "")
            }
        }
    }
}

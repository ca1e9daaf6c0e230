/*
 * Composables for the ticket lists of the assign steps: a tappable row that hands its ticket back,
 * a greyed row with no action, a summary of the chosen ticket with its dependants, and the message
 * for a step with nothing to offer. They take Ticket values and callbacks only and keep no state
 * of their own.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.R

/** A ticket that can be picked: its title, and the action text in blue. */
@Composable
fun TicketSelectable(ticket: Ticket, title: String, onSelect: (Ticket) -> Unit) {
    // clickable comes before padding, so the whole row, padding included, is the tap target, and
    // it passes back the same ticket it draws.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(ticket) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the ticket title take all the free width and pushes the action text to the
        // right end.
        Text(text = ticket.title, color = Color(0xFF121212), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        Text(text = title, color = Color(0xFF024DDF), style = MaterialTheme.typography.bodyMedium)
    }
}

/** A ticket that can't be picked, greyed out. */
@Composable
fun TicketNonSelectable(ticket: Ticket) {
    // With no clickable modifier, taps on this row do nothing.
    Text(
        text = ticket.title,
        color = Color(0xFF949494),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    )
}

/** The chosen ticket and, under it, the dependants' tickets that go with it. */
@Composable
fun TicketsSelectionSummary(mainTicket: Ticket, dependantTickets: List<Ticket>?) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(text = stringResource(R.string.tickets_assign_your_ticket), color = Color(0xFF646464), style = MaterialTheme.typography.bodySmall)
        Text(text = mainTicket.title, color = Color(0xFF121212), style = MaterialTheme.typography.bodyLarge)
        // A null list and an empty one both draw only the main ticket.
        dependantTickets?.forEach { ticket ->
            Row {
                // The spacer indents each dependant's title by 16 dp under the main ticket.
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = ticket.title, color = Color(0xFF121212), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** Shown where a step has no ticket left to offer. */
@Composable
fun NoTicketsAvailable() {
    // Uses the step 3 no-tickets-transferrable string wherever it is placed.
    Text(
        text = stringResource(R.string.tickets_assign_step3_no_tickets_transferrable),
        color = Color(0xFF646464),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(vertical = 12.dp)
    )
}

/*
 * Draws one row for a dependant's ticket with a checkbox. The checked state comes from the caller,
 * and a tap only reports the new value, so the box changes only when the caller passes back an
 * updated isSelected.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/** A dependant's ticket with a box to take it along. */
@Composable
fun TicketCheckbox(ticket: Ticket, isSelected: Boolean, onTicketCheckboxClick: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = isSelected, onCheckedChange = onTicketCheckboxClick)
        // The title has no click handler, so only the box itself toggles.
        Text(text = ticket.title, color = Color(0xFF121212), style = MaterialTheme.typography.bodyLarge)
    }
}

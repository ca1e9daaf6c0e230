/*
 * Renders the step-three choice of how to pick a recipient: two full-width buttons for adding from
 * contacts or entering details manually, an optional list of recent contacts, a divider and a
 * full-width cancel text button. It keeps no state of its own; each tap is passed straight to one
 * of the caller's lambdas, so the caller owns selection and navigation. The recent-contacts block
 * shows only when the list is non-null and non-empty.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

/**
 * Button labels come from shared content lambdas, so only the recent-contacts header reads a
 * string resource here.
 */
@Composable
fun ContactSelection(
    onAddFromMyContact: () -> Unit,
    onEnterManually: () -> Unit,
    recentContacts: List<Contact>?,
    onResentContactSelected: (Contact) -> Unit,
    onCancelTicketSelected: () -> Unit
) {
    // Horizontal padding of 16dp frames every child, including the full-width buttons and divider,
    // which fill only the padded width.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start // Keeps other content aligned to start
    ) {
        Button(
            onClick = {
                onAddFromMyContact()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(android.graphics.Color.parseColor("#024DDF"))
            ),
            content = ComposableSingletonsContactSelectionKt.`lambda-1`
        )

        OutlinedButton(
            onClick = {
                onEnterManually()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#024DDF"))),
            content = ComposableSingletonsContactSelectionKt.`lambda-2`
        )

        // A null list and an empty list are treated the same: no header, spacers or rows are
        // emitted.
        recentContacts?.let { contacts ->
            if (contacts.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.tickets_assign_step3_recent_contacts),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(android.graphics.Color.parseColor("#646464"))
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each row is the Contact composable from this package, written fully qualified
                // because the imported domain model shares the name; the row's click passes the
                // contact back up unchanged.
                contacts.forEach { contact ->
                    com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3.Contact(
                        contact = contact,
                        onClick = { contact ->
                            onResentContactSelected(contact)
                        }
                    )
                    // The spacer follows every row, including the last, so the final contact sits
                    // 8dp plus the divider's 8dp top padding above the line.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }

        // The divider and cancel button render regardless of whether recent contacts were shown.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            color = Color(android.graphics.Color.parseColor("#d6d6d6"))
        )

        TextButton(
            onClick = {
                onCancelTicketSelected()
            },
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsContactSelectionKt.`lambda-3`
        )
    }
}

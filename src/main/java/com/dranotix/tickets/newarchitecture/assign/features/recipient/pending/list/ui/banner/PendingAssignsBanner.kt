/*
 * Shows a full-width black card with a light gray border that tells the user how many items are
 * waiting and offers a bold label that opens them. Inside, a row holds a notification dot, a
 * spacer, the count message and the tappable label. The function keeps no state: the caller
 * supplies the count and the navigation callback.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dranotix.tickets.R

@Composable
internal fun PendingAssignsBanner(
    itemsCount: Int,
    goToPendingTransfers: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with fillMaxWidth, so the card spans the available width
    // whatever the caller passes. The border colour is parsed from its hex string on each
    // composition.
    Card(
        modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Black,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#d6d6d6")))
    ) {
        // Padding is applied before fillMaxWidth, so the 16dp sits inside the card's full width.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.notification_dot),
                contentDescription = "",
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(8.dp))
            // The plural resource uses itemsCount both to choose its form and as its format
            // argument. For example, 3 picks the English "other" form with 3 filled in. That
            // phrase is then placed into the waiting message. weight(1f) lets the message take the
            // leftover space, which keeps the label at the row's end.
            Text(
                stringResource(
                    R.string.tickets_assign_pending_tickets_waiting_message,
                    pluralStringResource(R.plurals.tickets_assign_tickets_count, itemsCount, itemsCount)
                ),
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Only this label is clickable, not the whole card, and each tap calls
            // goToPendingTransfers once.
            Text(
                stringResource(R.string.tickets_assign_view),
                modifier = Modifier
                    .clickable {
                        goToPendingTransfers()
                    },
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

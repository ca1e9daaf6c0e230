/*
 * A Compose card for one pending assign. It shows an image that Coil loads from a URL, then the
 * title over the details in a column that takes the spare width, then the ticket count at the
 * right edge. The whole card is the tap target.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dranotix.tickets.R

/**
 * One pending assign: the event's image, title and details, and how many tickets it holds. A tap
 * opens its details.
 */
@Composable
fun PendingTransferItem(
    imageUrl: String,
    title: String,
    details: String,
    ticketCount: Int,
    onClick: () -> Unit
) {
    // Because the card is full width and clickable, a tap anywhere on the row calls onClick.
    Card(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads imageUrl asynchronously and gets a bundled placeholder drawable as a
            // fallback painter. Crop fills the 64dp square, so images that are not square lose
            // their overflowing edges instead of being stretched.
            Image(
                painter = rememberAsyncImagePainter(
                    imageUrl,
                    null,
                    painterResource(R.drawable.tickets_placeholder_event_image)
                ),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives this column all the width left after the image and the count. A
            // long title therefore wraps here instead of pushing the count off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                Text(text = details, style = MaterialTheme.typography.bodySmall)
            }
            // Prefixes the count with x; a count of 3 shows as x3.
            Text(text = "x$ticketCount", style = MaterialTheme.typography.bodyLarge)
        }
    }
}

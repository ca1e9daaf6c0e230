/*
 * Renders one domain contact as a white card with a thin border, holding an icon, the full name
 * and a secondary info line, laid out with ConstraintLayout. Tapping the card passes the contact
 * to onClick. When onUnselect is supplied, an edit icon is pinned to the right edge and calls it
 * when tapped. Passing null leaves only the card's tap handler.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dranotix.tickets.R

@Composable
internal fun Contact(
    contact: com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact,
    onClick: (com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact) -> Unit,
    onUnselect: (() -> Unit)? = null
) {
    // fillMaxWidth comes before clickable, so the whole card width is the touch target, not just
    // the text.
    val cardModifier = Modifier
        .fillMaxWidth()
        .clickable {
            onClick(contact)
        }
    // parseColor turns the hex string into an ARGB int for the 1dp border, and this happens again
    // on each recomposition.
    val strokeForColor = Color(android.graphics.Color.parseColor("#d6d6d6"))
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, strokeForColor),
    ) {
        ConstraintLayout(modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()) {
            // All four references are created on every composition, including editIcon when no
            // edit icon is drawn.
            val (
                contactIcon,
                contactName,
                contactInfo,
                editIcon
            ) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.contact),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(contactIcon) {
                        // Linking top to the name's top and bottom to the info's bottom centers
                        // the 24dp icon vertically across both text lines.
                        top.linkTo(contactName.top)
                        bottom.linkTo(contactInfo.bottom)
                        start.linkTo(parent.start)
                    }
                    .size(24.dp),
                contentScale = ContentScale.Crop,
            )

            // The name is the first and last name joined by one space, so an empty part leaves a
            // stray leading or trailing space.
            Text(
                text = "${contact.firstName} ${contact.lastName}",
                modifier = Modifier.constrainAs(contactName) {
                    start.linkTo(contactIcon.end, margin = 10.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(contactInfo.top)
                },
                color = Color(android.graphics.Color.parseColor("#121212")),
                style = MaterialTheme.typography.titleMedium,
            )

            Text(
                text = contact.info,
                modifier = Modifier.constrainAs(contactInfo) {
                    // Starting at the name's start gives both text lines the same left edge, 10dp
                    // past the icon.
                    top.linkTo(contactName.bottom)
                    start.linkTo(contactName.start)
                },
                color = Color(android.graphics.Color.parseColor("#646464")),
                style = MaterialTheme.typography.bodyMedium,
            )

            // The edit icon is shown only when the contact can be unselected
            if (onUnselect != null) {
                // This inner clickable takes the tap, so tapping the icon calls onUnselect rather
                // than the card's onClick.
                Image(
                    painter = painterResource(id = R.drawable.edit),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(editIcon) {
                            // The icon is centered the same way as the contact icon, but anchored
                            // to the parent's end instead of its start.
                            top.linkTo(contactName.top)
                            bottom.linkTo(contactInfo.bottom)
                            end.linkTo(parent.end)
                        }
                        .size(20.dp)
                        .clickable { onUnselect() },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

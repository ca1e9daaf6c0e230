/*
 * Builds a confirmation sheet for tickets someone has assigned to the user. The sheet shows an
 * event image filling the upper space, then the event's title and description, an info banner, one
 * row per ticket, and Cancel and Accept buttons. All data comes from the AssignDetails passed in,
 * and no state is held here. User actions are reported only through the onCancel, onConfirm and
 * onLearnMore callbacks. AssignDetailsSheet draws each ticket row with PendingTicketItem.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

import coil.compose.rememberAsyncImagePainter

/**
 * Stateless: it recomposes from assignDetails alone. The caller decides what each of the three
 * callbacks does, for example closing the sheet or accepting the assignment.
 */
@Composable
internal fun AssignDetailsSheet(
    assignDetails: AssignDetails,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onLearnMore: () -> Unit,
) {
    // Fills the whole space it is given. The image Box above takes whatever height the details
    // block below leaves free.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In a Column, weighted children are measured after unweighted ones. This Box gets the
        // height left once the ConstraintLayout has its wrapped height. For example, 800dp
        // available minus 500dp of details leaves 300dp for the image.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loads assignDetails.eventImage asynchronously with Coil and passes a bundled
            // drawable painter as the third argument. Crop scales the image to cover the Box and
            // trims the overflow instead of letterboxing it.
            Image(
                painter = rememberAsyncImagePainter(
                    assignDetails.eventImage,
                    null,
                    painterResource(R.drawable.tickets_placeholder_event_image),
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // All children are positioned by constraints rather than stacking order. Each block links
        // its top to the bottom of the one before it, so reordering means changing the linkTo
        // calls.
        ConstraintLayout(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
        ) {
            // The references are bound by position in this destructuring. Adding a child means
            // adding a name here in matching order.
            val (
                title, ticketCounterText, counterIcon,
                eventTitle, eventInfo, banner,
                ticketsContainer, buttonsContainer,
            ) = createRefs()

            Text(
                text = stringResource(R.string.tickets_assign_accept_assigned_tickets),
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                color = Color(
                    android.graphics.Color.parseColor("#121212"),
                ),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )

            // Shows the ticket count with an x prefix; three tickets render as "x3". It sits just
            // left of the counter icon.
            Text(
                text = "x${assignDetails.tickets.size}",
                modifier = Modifier
                    .constrainAs(ticketCounterText) {
                        top.linkTo(counterIcon.top)
                        bottom.linkTo(counterIcon.bottom)
                        end.linkTo(counterIcon.start)
                        // Stretches the text between the icon's top and bottom links, so the
                        // counter matches the 20dp icon's height and lines up with it.
                        height = Dimension.fillToConstraints
                    },
                color = Color(
                    android.graphics.Color.parseColor("#121212"),
                ),
                style = MaterialTheme.typography.titleSmall,
            )

            // Pinned to the parent's end and centred vertically on the title, so the icon and
            // counter share the title's row.
            Image(
                painter = painterResource(R.drawable.tickets_counter),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(counterIcon) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        end.linkTo(parent.end)
                    }
                    .size(20.dp),
                contentScale = ContentScale.Crop,
            )

            // The 8dp margin separates the event title from the header row. The description below
            // links straight to this text's bottom with no margin.
            Text(
                text = assignDetails.eventTitle,
                modifier = Modifier
                    .constrainAs(eventTitle) {
                        top.linkTo(title.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                    },
                color = Color(
                    android.graphics.Color.parseColor("#121212"),
                ),
                style = MaterialTheme.typography.titleSmall,
            )

            Text(
                text = assignDetails.eventDescription,
                modifier = Modifier
                    .constrainAs(eventInfo) {
                        top.linkTo(eventTitle.bottom)
                        start.linkTo(parent.start)
                    },
                color = Color(
                    android.graphics.Color.parseColor("#302f30"),
                ),
                style = MaterialTheme.typography.bodyMedium,
            )

            // This info banner sits 8dp below the description. The ticket card below links to its
            // bottom.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(banner) {
                        top.linkTo(eventInfo.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                    },
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(
                    1.dp,
                    Color(
                        android.graphics.Color.parseColor("#646464"),
                    ),
                ),
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.info_icon),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(Modifier.width(8.dp))
                    // The sentence is loaded once and then styled by locating two fragment strings
                    // inside it. This relies on the localized info text containing both fragments.
                    val infoText = stringResource(R.string.tickets_assign_details_info)
                    val annotatedString = buildAnnotatedString {
                        append(infoText)
                        // Colours everything from the first occurrence of the "these" fragment to
                        // the end of the text.
                        addStyle(
                            style = SpanStyle(
                                color = Color(
                                    android.graphics.Color.parseColor(
                                        "#121212",
                                    ),
                                ),
                            ),
                            start = infoText.indexOf(
                                stringResource(R.string.tickets_assign_details_info_these),
                            ),
                            end = infoText.length,
                        )
                        // Added after the previous style, so where the two ranges overlap, this
                        // colour wins from the "learn more" fragment onward. If "these" comes
                        // first, the text between the two fragments keeps the first colour and the
                        // rest takes this one.
                        addStyle(
                            style = SpanStyle(
                                color = Color(
                                    android.graphics.Color.parseColor(
                                        "#0b58df",
                                    ),
                                ),
                            ),
                            start = infoText.indexOf(
                                stringResource(R.string.tickets_assign_details_info_learn_more),
                            ),
                            end = infoText.length,
                        )
                    }

                    // The click offset is ignored, so a tap anywhere in the banner text calls
                    // onLearnMore, not only a tap on the highlighted fragment.
                    ClickableText(
                        text = annotatedString,
                        style = MaterialTheme.typography.bodyMedium,
                        onClick = {
                            onLearnMore()
                        },
                    )
                }
            }

            // The top padding sits inside the constrained element, so it adds an 8dp gap below the
            // banner even though the link has no margin.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .constrainAs(ticketsContainer) {
                        top.linkTo(banner.bottom)
                        start.linkTo(parent.start)
                    },
                shape = RoundedCornerShape(3.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(
                    1.dp,
                    Color(
                        android.graphics.Color.parseColor("#d6d6d6"),
                    ),
                ),
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Renders one row per ticket in list order. An empty list leaves the card with
                    // only its padding and border.
                    assignDetails.tickets.forEach { item ->
                        PendingTicketItem(
                            titleText = item.title,
                            statusText = if (item.isDependant) {
                                // Dependant tickets get a different status line; every other
                                // ticket says it is assigned to the user.
                                stringResource(R.string.tickets_assign_assigned_to_your_dependant)
                            } else {
                                stringResource(R.string.tickets_assign_assigned_to_you)
                            },
                        )
                    }
                }
            }

            // Placed 16dp below the ticket card. This is the last block in the chain, so it sets
            // the bottom of the wrapped ConstraintLayout height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonsContainer) {
                        top.linkTo(ticketsContainer.bottom, margin = 16.dp)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons have weight 1f, so they split the row width equally after the 8dp
                // spacer. A 328dp row gives each button 160dp.
                OutlinedButton(
                    onClick = { onCancel() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color(
                            android.graphics.Color.parseColor("#024DDF"),
                        ),
                    ),
                    content = {
                        Text(
                            stringResource(R.string.tickets_assign_cancel),
                            color = Color(
                                android.graphics.Color.parseColor("#024DDF"),
                            ),
                        )
                    },
                )
                Spacer(Modifier.width(8.dp))
                // Uses the same hard-coded colour as the Cancel outline, so the two buttons read
                // as a pair.
                Button(
                    onClick = { onConfirm() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(
                            android.graphics.Color.parseColor("#024DDF"),
                        ),
                    ),
                    content = {
                        Text(
                            stringResource(R.string.tickets_assign_accept),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Draws one ticket row: a ticket icon beside a title and a smaller grey status line. Neither row
 * is clickable. It is public but takes only plain strings, so it can be reused without
 * AssignDetails.
 */
@Composable
fun PendingTicketItem(
    titleText: String,
    statusText: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
    ) {
        // The three children reference one another in their constraints, so the layout resolves
        // them together rather than in declaration order.
        val (icon, title, subtitle) = createRefs()
        // Linked from the title's top to the subtitle's bottom with a fixed 20dp size, so the icon
        // is centred vertically on the two-line text block.
        Image(
            painter = painterResource(R.drawable.ticket),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(title.top)
                    bottom.linkTo(subtitle.bottom)
                    start.linkTo(parent.start)
                }
                .size(20.dp),
            contentScale = ContentScale.FillHeight,
        )
        // The title's top links to the parent and its bottom to the subtitle, and the subtitle's
        // top links back to the title's bottom. The two texts stack as a pair 10dp to the right of
        // the icon.
        Text(
            text = titleText,
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(icon.end, margin = 10.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(subtitle.top)
                },
            color = Color(
                android.graphics.Color.parseColor("#121212"),
            ),
            style = MaterialTheme.typography.titleSmall,
        )
        // Aligned to the title's start rather than the icon's end, so the two lines stay
        // left-aligned even if the title's margin changes.
        Text(
            text = statusText,
            modifier = Modifier
                .constrainAs(subtitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(title.start)
                },
            color = Color(
                android.graphics.Color.parseColor("#646464"),
            ),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/*
 * Renders one ticket's card in the third step of the assign-sender flow. The card has a header
 * with an icon, the ticket's title and its status, followed by whichever assignee panels the
 * caller's state provides. A non-null selectContact shows the contact picker. A non-null
 * contactSelected shows the chosen contact, a divider and, when dependant tickets are present, a
 * confirm section. The composable keeps no state of its own: every user action becomes an
 * AssignSenderEvents value passed to the single onEvent callback, and most of these values carry
 * this ticket so the handler can tell which card raised them.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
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
import androidx.core.graphics.toColorInt
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.common.DependantSection

/**
 * The two sub-states are checked independently rather than as alternatives, so if both are
 * non-null the picker and the selected-contact panel render one below the other.
 */
@Composable
internal fun AssigneeSelection(
    ticket: Ticket,
    selectContact: AssignSenderState.Step3.AssigneeSelection.SelectContact?,
    contactSelected: AssignSenderState.Step3.AssigneeSelection.ContactSelected?,
    onEvent: (AssignSenderEvents) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color("#d6d6d6".toColorInt()))
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                // Three references lay out the header. The icon sits on the left and spans the two
                // stacked text lines, which share a common left edge.
                val (icon, title, subtitle) = createRefs()

                Image(
                    modifier = Modifier
                        .constrainAs(icon) {
                            // Pinning the icon's top to the title's top and its bottom to the
                            // subtitle's bottom centres the 20dp icon against the whole two-line
                            // block rather than only the first line.
                            top.linkTo(title.top)
                            bottom.linkTo(subtitle.bottom)
                            start.linkTo(parent.start)
                        }
                        .size(20.dp),
                    contentScale = ContentScale.FillHeight,
                    painter = painterResource(R.drawable.ticket),
                    contentDescription = ""
                )

                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            // The title starts 10dp after the icon's end; the subtitle reuses the
                            // title's start, so moving the icon or changing this margin shifts
                            // both lines together.
                            start.linkTo(icon.end, margin = 10.dp)
                            top.linkTo(parent.top)
                            // Linking the title's bottom to the subtitle's top and the subtitle's
                            // top back to the title's bottom stacks the two lines as a vertical
                            // chain beneath the parent's top.
                            bottom.linkTo(subtitle.top)
                        },
                    text = ticket.title,
                    style = MaterialTheme.typography.titleSmall,
                    color = Color("#121212".toColorInt())
                )

                // The subtitle shows ticket.status.name directly, with no string-resource lookup.
                Text(
                    modifier = Modifier
                        .constrainAs(subtitle) {
                            top.linkTo(title.bottom)
                            start.linkTo(title.start)
                        },
                    text = ticket.status.name,
                    style = MaterialTheme.typography.bodySmall,
                    color = Color("#646464".toColorInt())
                )
            }

            if (selectContact != null)
                // The recent-contact and cancel events carry the ticket, and the recent one also
                // carries the chosen contact. The add-from-contacts and enter-manually clicks
                // carry no ticket.
                ContactSelection(
                    onAddFromMyContact = { onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.Click) },
                    onEnterManually = { onEvent(AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.Click) },
                    recentContacts = selectContact.recentContacts,
                    onResentContactSelected = {
                        onEvent(
                            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.FromRecent.Select(
                                ticket,
                                it
                            )
                        )
                    },
                    onCancelTicketSelected = {
                        onEvent(
                            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.Cancel(
                                ticket
                            )
                        )
                    }
                )
            if (contactSelected != null) {
                Column(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The call is fully qualified because the imported domain model is also named
                    // Contact, and an explicit import takes priority over a same-package
                    // declaration. Without the package prefix, this call would resolve to the
                    // model class instead of the composable.
                    com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3.Contact(
                        contact = contactSelected.contact,
                        onUnselect = {
                            onEvent(
                                AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.UnselectContact(
                                    ticket
                                )
                            )
                        },
                        onClick = {}
                    )

                    // The divider is drawn whenever a contact is selected, even when no dependant
                    // section follows it.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 8.dp),
                        color = Color("#d6d6d6".toColorInt())
                    )

                    // With dependantTickets null, only the contact and divider appear, so this
                    // panel offers no confirm or cancel action.
                    if (contactSelected.dependantTickets != null) {
                        // The confirm label depends on the contact type: a PHONE contact gets the
                        // "send" string and every other type gets the "confirm" string. On
                        // confirm, the event bundles the selected contact, this ticket and the
                        // value DependantSection passes back.
                        DependantSection(
                            modifier = Modifier,
                            text = stringResource(R.string.tickets_assign_step3_dependants_question),
                            confirmButtonText = if (contactSelected.contact.type == Contact.Type.PHONE)
                                stringResource(R.string.tickets_assign_send)
                            else
                                stringResource(R.string.tickets_assign_confirm),
                            availableDependantTickets = contactSelected.dependantTickets,
                            onCancelTicketSelection = {
                                onEvent(
                                    AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.Cancel(
                                        ticket
                                    )
                                )
                            },
                            onConfirm = {
                                onEvent(
                                    AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.Confirm(
                                        contactSelected.contact,
                                        ticket,
                                        it
                                    )
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

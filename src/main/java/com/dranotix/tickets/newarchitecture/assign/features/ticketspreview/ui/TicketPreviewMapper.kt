/*
 * Converts an AssignEntity into the TicketPreviewUI shown on a preview card, branching on whether
 * its type is Sender or Receiver. For a sender, self-assignment and the dependant flag decide the
 * status and subtitle, and the status decides which button callbacks are set. A null callback
 * means that button has no action. All text comes from AssignInjector.psdkBridge, which must be
 * ready before mapping. Callbacks reach the nullable navigation through a safe call, so with no
 * navigation they exist but do nothing.
 */
@file:JvmName("TicketPreviewUIKt")

package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui

import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.navigation.TicketPreviewNavigation

fun AssignEntity.mapToUI(
    currentUser: CurrentUser,
    navigation: TicketPreviewNavigation?
): TicketPreviewUI =
    when (val type = this.type) {
        is AssignEntity.Type.Sender -> {
            // The ticket counts as the user's own if any one of these three matches: the assign
            // type, the assignee's email, or the assignee's phone.
            val isAssignedToSelf = type.assignType == "SELF" ||
                    type.assignee.email.isEqualsTo(currentUser.email) ||
                    type.assignee.phone.isEqualsTo(currentUser.phone)

            // A self-assigned ticket that is not for a dependant shows no status. A dependant's
            // ticket, or one held by someone else, maps its entity status one-to-one onto the UI
            // enum.
            val status = if (isAssignedToSelf && !type.isDependant) {
                null
            } else {
                when (type.status) {
                    AssignEntity.STATUS.AVAILABLE -> TicketPreviewUI.STATUS.AVAILABLE
                    AssignEntity.STATUS.NOT_AVAILABLE -> TicketPreviewUI.STATUS.NOT_AVAILABLE
                    AssignEntity.STATUS.PENDING -> TicketPreviewUI.STATUS.PENDING
                    AssignEntity.STATUS.ACCEPTED -> TicketPreviewUI.STATUS.ACCEPTED
                    AssignEntity.STATUS.SCANNED -> TicketPreviewUI.STATUS.SCANNED
                }
            }

            val isAccepted =
                status == TicketPreviewUI.STATUS.ACCEPTED

            TicketPreviewUI(
                status = status,
                title = AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_your_ticket),
                subtitle =
                    if (isAssignedToSelf)
                        AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_preview_assigned_to_you) +
                                if (type.isDependant)
                                    AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_dependant_suffix)
                                else
                                    ""
                    else {
                        // Only PENDING switches to the pending prefix. The result is the prefix, a
                        // space, firstName, a space, lastName, and then the dependant suffix if
                        // isDependant.
                        val prefix =
                            if (status == TicketPreviewUI.STATUS.PENDING) {
                                AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_pending_to)
                            } else {
                                AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_preview_assigned_to)
                            }
                        val suffix =
                            if (type.isDependant)
                                AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_dependant_suffix)
                            else
                                ""
                        "$prefix ${type.assignee.firstName} ${type.assignee.lastName}$suffix"
                    },
                viewTicketButtonCallback =
                    if (status == TicketPreviewUI.STATUS.ACCEPTED)
                        null
                    else {
                        { navigation?.openBarcodeScreen() }
                    },
                ticketDetailsButtonCallback =
                    if (isAccepted) {
                        { navigation?.openTicketDetailsScreen() }
                    } else {
                        // Details open only once the ticket is accepted, the reverse of the
                        // view-ticket button, so exactly one of those two callbacks is set.
                        null
                    },
                manageTicketButtonCallback =
                    { navigation?.openAssignFlow() })
        }
        is AssignEntity.Type.Receiver -> {
            // A receiver sees only whose ticket it is, with the assigned-to string filled by
            // either the dependant text or the you text. It gets a barcode action but no status,
            // subtitle, details or manage action.
            TicketPreviewUI(
                title =
                    AssignInjector.psdkBridge.getStringResource(
                        R.string.tickets_assign_assigned_to,
                        if (type.isDependant)
                            AssignInjector.psdkBridge.getStringResource(
                                R.string
                                    .tickets_assign_your_dependant
                            )
                        else AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_you)
                    ),
                viewTicketButtonCallback = { navigation?.openBarcodeScreen() },
                ticketDetailsButtonCallback = null,
                manageTicketButtonCallback = null
            )
        }
    }

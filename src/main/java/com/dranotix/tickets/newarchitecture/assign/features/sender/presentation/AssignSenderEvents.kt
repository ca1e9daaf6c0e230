/*
 * Defines every user action of the sender assign screen as a sealed tree that handleEvent matches
 * branch by branch. OnOwner covers choosing and confirming the user's own ticket. OnAssignee
 * covers picking a ticket, choosing a contact, and confirming or cancelling a transfer. The
 * nesting follows the sub-state the screen is in when the event is sent. For example,
 * ContactSelected events act on step3.assigneeSelection.contactSelected, and when that state is
 * absent their copies leave it unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI

/**
 * What the assign screens send to AssignSenderViewModel.dispatch. OnOwner is step 2 (the user's
 * own ticket), OnAssignee step 3 (who gets the others).
 */
sealed class AssignSenderEvents {
    /** The screen opened for the event; assignInProgress is the assign being edited, if any. */
    data class OnStart(val event: EventUI, val assignInProgress: AssignInProgressUI?) : AssignSenderEvents()
    /**
     * handleEvent only raises showTransferFAQ for this event; it does not navigate.
     */
    object OnLearnMoreClick : AssignSenderEvents()
    /**
     * Clears every one-shot flag at once: the FAQ flag, startTransferFlow in steps 1 and 3, and
     * goToManageTickets. It also sets viewStatus back to Idle.
     */
    object OnResetNavigations : AssignSenderEvents()

    sealed class OnOwner : AssignSenderEvents() {
        /**
         * Click stores the owner ticket and then opens step2.dependantSelection with the
         * dependants read for it.
         */
        sealed class SelectTicket : OnOwner() {
            data class Click(val ticket: Ticket) : SelectTicket()
        }

        sealed class TicketSelected : OnOwner() {
            object Cancel : TicketSelected()
            /**
             * Only dependantTickets reaches confirmOwnerTicketsUseCase. Before that runs, the
             * dependant choice is closed.
             */
            data class Confirm(val ticket: Ticket, val dependantTickets: List<Ticket>) : TicketSelected()
        }

        sealed class TicketConfirmed : OnOwner() {
            /**
             * Reset undoes the confirmed owner ticket only when canDeleteOwnerTicketsUseCase
             * allows it. Otherwise it raises the warning that DismissUnassignTicketWarning clears.
             */
            object Reset : TicketConfirmed()
            object DismissUnassignTicketWarning : TicketConfirmed()
        }
    }

    sealed class OnAssignee : AssignSenderEvents() {
        /**
         * Sets step 3's one-shot goToManageTickets flag to Unit.
         */
        object ReturnToMyTickets : OnAssignee()
        /**
         * The check depends on whether step 3 exists. The result sets either startTransferFlow or
         * showTransferWarning, never both.
         */
        object RequestStartTransfer : OnAssignee()
        object DismissNoTicketsAvailableForTransferWarning : OnAssignee()

        sealed class SelectTicket : OnAssignee() {
            /**
             * Stores the ticket being assigned, opens the contact choice with recent contacts, and
             * disables ticket selection until leaveAssigneeSelection runs.
             */
            data class Assign(val ticket: Ticket) : SelectTicket()
        }

        sealed class TicketSelected : OnAssignee() {
            sealed class SelectContact : TicketSelected() {
                /**
                 * Leaves the assignee selection. ContactSelected.Cancel does the same, but
                 * unselects the chosen contact first.
                 */
                data class Cancel(val ticket: Ticket) : SelectContact()

                sealed class AddFromMyContacts : SelectContact() {
                    /**
                     * Click only switches the source to Native. SelectContact then chooses the
                     * picked contact without running ContactValidator.
                     */
                    object Click : AddFromMyContacts()
                    data class SelectContact(val contact: Contact) : AddFromMyContacts()
                }

                /**
                 * Click and UseMail open the mail form, UsePhone opens the phone form, and Cancel
                 * sets the source back to null. Confirm validates the contact; on a fault it
                 * reopens the form of the contact's type carrying the error.
                 */
                sealed class EnterManually : SelectContact() {
                    object Click : EnterManually()
                    object Cancel : EnterManually()
                    object UseMail : EnterManually()
                    object UsePhone : EnterManually()
                    data class Confirm(val contact: Contact) : EnterManually()
                }

                sealed class FromRecent : SelectContact() {
                    /**
                     * A recent contact is chosen as it is, with no validation and no save.
                     */
                    data class Select(val ticket: Ticket, val contact: Contact) : FromRecent()
                }
            }

            sealed class ContactSelected : TicketSelected() {
                data class Cancel(val ticket: Ticket) : ContactSelected()
                /**
                 * Unselects the contact in the repository and shows the contact list again, with
                 * recent contacts read afresh.
                 */
                data class UnselectContact(val ticket: Ticket) : ContactSelected()
                /**
                 * dependantTickets goes to confirmAssigneeUseCase, and the whole event goes to
                 * handleStep3Result with each result.
                 */
                data class Confirm(val contact: Contact, val ticket: Ticket, val dependantTickets: List<Ticket>) : ContactSelected()
                /**
                 * Clears contactAlreadyAssignedError.
                 */
                object DismissUnableToAssignSeatWarning : ContactSelected()
                /**
                 * Each pair clears one notification: the first two clear transferSentNotification,
                 * and the last two clear transferCancelledNotification.
                 */
                object MessageComposerClosed : ContactSelected()
                object MessageComposerClosedForTransferCancelled : ContactSelected()
                object NotificationSent : ContactSelected()
                object TransferCancelledNotified : ContactSelected()
            }
        }

        sealed class Confirmed : OnAssignee() {
            /**
             * Delete only opens the cancel-transfer dialog for this contact and ticket. The
             * assignee is removed on CancelTransferDialog.Confirm.
             */
            data class Delete(val contact: Contact, val ticket: Ticket) : Confirmed()

            sealed class CancelTransferDialog : Confirmed() {
                object Dismiss : CancelTransferDialog()
                data class Confirm(val contact: Contact, val ticket: Ticket) : CancelTransferDialog()
            }
        }
    }
}

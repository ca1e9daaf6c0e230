/*
 * Holds the whole immutable view state of the sender assign screen. handleEvent builds each new
 * value by copying the last one and emits it. The top level carries the view status, the stepper
 * and the FAQ flag. Each step then nests its own sub-states, such as the dependant choice, the
 * contact choice and the confirmed list. A nullable nested object means that sub-state is not
 * active. Several Boolean and Unit? fields are one-shot flags: an event raises them, and
 * OnResetNavigations or a dismiss event clears them.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee.Status
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAcceptTicketsMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTransferSentMessageUseCase

/**
 * What the assign screen shows. Step 1 (the event, or a plain transfer instead) is always there;
 * step 2 (the user's own ticket) and step 3 (who gets the others) are null until they are reached.
 */
data class AssignSenderState(
    val viewStatus: ViewStatus = ViewStatus.Idle,
    val stepper: Stepper = Stepper.OFF,
    val step1: Step1 = Step1(),
    val step2: Step2? = null,
    val step3: Step3? = null,
    val showTransferFAQ: Boolean = false
) {
    /**
     * Error carries a display message. emitStartState and OnResetNavigations set the status back
     * to Idle.
     */
    sealed class ViewStatus {
        object Idle : ViewStatus()
        object Loading : ViewStatus()
        data class Error(val message: String) : ViewStatus()
    }

    /**
     * RequestStartTransfer sets startTransferFlow and showTransferWarning only while step 3 is
     * null, and always to opposite values.
     */
    data class Step1(
        val eventName: String? = null,
        val startTransferFlow: Boolean = false,
        val showTransferWarning: Boolean = false
    )

    /**
     * ownerSelected is true when getCurrentStepUseCase returned STEP_3 at start. showNonSelectable
     * is copied from the view model's showNonSelectableForTransfer.
     */
    data class Step2(
        val tickets: List<Ticket> = emptyList(),
        val ownerSelected: Boolean = false,
        val dependantSelection: DependantSelection? = null,
        val confirmed: Confirmed? = null,
        val showNonSelectable: Boolean = false,
        val error: String? = null
    ) {
        /**
         * Completion rests on confirmed alone, not on ownerSelected.
         */
        fun isCompleted() = confirmed != null

        /**
         * Non-null only while the dependant choice for an owner ticket is open. SelectTicket.Click
         * sets it, and TicketSelected Cancel or Confirm sets it back to null.
         */
        data class DependantSelection(val ticket: Ticket, val dependantTickets: List<Ticket>?)

        /**
         * showUnableToUnassignWarning goes up when Reset is refused and down on
         * DismissUnassignTicketWarning.
         */
        data class Confirmed(
            val selectedTicket: Ticket,
            val dependantTickets: List<Ticket>?,
            val showUnableToUnassignWarning: Boolean = false
        )
    }

    /**
     * isSelectionEnable is false while an assigneeSelection is open. goToManageTickets is a Unit?
     * flag: Unit means the screen should go once, and null means nothing is pending.
     */
    data class Step3(
        val tickets: List<Ticket>? = null,
        val allTicketsAvailable: Boolean = false,
        val isSelectionEnable: Boolean = true,
        val assigneeSelection: AssigneeSelection? = null,
        val confirmed: Confirmed? = null,
        val startTransferFlow: Boolean = false,
        val showTransferWarning: Boolean = false,
        val showReturnToMyTickets: Boolean = false,
        val goToManageTickets: Unit? = null
    ) {
        /** Every ticket has been given to someone. */
        fun isCompleted() = allTicketsAvailable

        /**
         * In handleEvent's branches at most one of selectContact and contactSelected is set.
         * Choosing a contact clears selectContact, and UnselectContact clears contactSelected.
         */
        data class AssigneeSelection(
            val tickets: List<SelectionTicket>? = null,
            val selectContact: SelectContact? = null,
            val contactSelected: ContactSelected? = null,
            val contactAlreadyAssignedError: ContactAlreadyAssignedError? = null
        ) {
            /**
             * The list comes from getSelectableTicketsForAssignee when a ticket is picked for
             * assignment.
             */
            data class SelectionTicket(val ticket: Ticket, val isSelected: Boolean)

            /**
             * source is null until the user picks how to add a contact. It changes only while this
             * object exists, because emitSource copies it through selectContact?.
             */
            data class SelectContact(val recentContacts: List<Contact>? = null, val source: Source? = null) {
                sealed class Source {
                    /** The phone's own contacts app. */
                    object Native : Source()
                    /**
                     * error is the validator's result from the last manual Confirm. It is null
                     * when the form is freshly opened.
                     */
                    data class Mail(val error: ContactValidator.ContactErrorType? = null) : Source()
                    data class Phone(val error: ContactValidator.ContactErrorType? = null) : Source()
                }
            }

            /**
             * dependantTickets are read from getTicketsForAssigneeDependants right after the
             * contact is selected in the repository.
             */
            data class ContactSelected(val contact: Contact, val dependantTickets: List<Ticket>?)

            /**
             * Cleared by DismissUnableToAssignSeatWarning; ticket may be absent.
             */
            data class ContactAlreadyAssignedError(val contact: Contact, val ticket: Ticket? = null)
        }

        /**
         * showCancelTransferDialog holds the contact and ticket from a Delete event, or null when
         * the dialog is closed. The two notifications are cleared by separate event pairs.
         */
        data class Confirmed(
            val tickets: List<ConfirmedTicket> = emptyList(),
            val showCancelTransferDialog: Pair<Contact, Ticket>? = null,
            val transferSentNotification: TransferSentOrCancelledNotification? = null,
            val transferCancelledNotification: TransferSentOrCancelledNotification? = null
        ) {
            data class ConfirmedTicket(val ticket: Ticket, val assignee: Assignee? = null)

            /**
             * canDelete defaults to true; status is the domain Assignee.Status.
             */
            data class Assignee(
                val contact: Contact,
                val approvalRequired: Boolean,
                val selectedTicket: Ticket,
                val dependantTickets: List<Ticket>?,
                val status: Status,
                val canDelete: Boolean = true
            )

            /**
             * toastMessage is always present, while the mail or SMS text for the recipient may be
             * null.
             */
            data class TransferSentOrCancelledNotification(
                val contact: Contact,
                val mailOrSmsMessage: MailOrSmsMessage?,
                val toastMessage: ToastMessage
            ) {
                /**
                 * Text for the recipient: either the accept message from
                 * GetAcceptTicketsMessageUseCase or the cancelled message from
                 * GetTicketsCancelledMessageUseCase.
                 */
                sealed class MailOrSmsMessage {
                    data class TicketsAccepted(val message: GetAcceptTicketsMessageUseCase.AcceptTicketsMessage) : MailOrSmsMessage()
                    data class TicketsCancelled(val message: GetTicketsCancelledMessageUseCase.CancelledTicketsMessage) : MailOrSmsMessage()
                }

                /**
                 * TransferSent carries its message from GetTransferSentMessageUseCase;
                 * TransferCancelled carries none.
                 */
                sealed class ToastMessage {
                    data class TransferSent(val message: GetTransferSentMessageUseCase.TransferSentMessage) : ToastMessage()
                    object TransferCancelled : ToastMessage()
                }
            }
        }
    }
}

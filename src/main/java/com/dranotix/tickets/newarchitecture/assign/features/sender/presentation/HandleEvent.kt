/*
 * Maps each AssignSenderEvents value to calls on the view model's use cases, followed by a new
 * AssignSenderState emitted through emitState. Private helpers share that path. emitStartState
 * rebuilds every step from the use cases. emitSource and chooseContact edit step 3's contact
 * choice, and leaveAssigneeSelection closes that choice. Each change copies through nullable
 * parents, so an event whose step or sub-state is null leaves that part as it was. The mappers at
 * the end turn the UI models of OnStart into domain models.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignOperation
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnOwner
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.AssigneeSelection.SelectContact
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.TicketUI

/**
 * Runs one event of the assign screen through its use cases and emits the state that follows.
 * Results of the flow use cases go through handleStep1Result, handleStep2Result,
 * handleStep3Result and handleCancelResult.
 */
internal suspend fun AssignSenderViewModel.handleEvent(event: AssignSenderEvents) {
    // Most branches call their use cases first and emit afterwards, so the emitted state follows
    // what those calls returned.
    when (event) {
        is AssignSenderEvents.OnStart -> {
            // The event is stored before the assign in progress and before the reads that
            // emitStartState makes.
            storeEventUseCase(event.event.toDomain())
            emitState { copy(step1 = step1.copy(eventName = event.event.name)) }
            // When present, the assign in progress is passed to setAssignInProgress before
            // emitStartState, which picks the step from getCurrentStepUseCase.
            event.assignInProgress?.let { setAssignInProgress(it.toDomain()) }
            emitStartState()
        }
        AssignSenderEvents.OnLearnMoreClick -> emitState { copy(showTransferFAQ = true) }
        // Clears all one-shot flags in one emit; step 3's part is skipped when step 3 is null.
        AssignSenderEvents.OnResetNavigations -> emitState {
            copy(
                viewStatus = AssignSenderState.ViewStatus.Idle,
                showTransferFAQ = false,
                step1 = step1.copy(startTransferFlow = false),
                step3 = step3?.copy(startTransferFlow = false, goToManageTickets = null)
            )
        }

        is OnOwner.SelectTicket.Click -> {
            selectOwnerTicketUseCase(event.ticket)
            // Dependants are read after the owner ticket is selected, then shown in
            // step2.dependantSelection.
            val dependants = getTicketsForOwnerDependantsUseCase()
            emitState {
                copy(step2 = step2?.copy(dependantSelection = AssignSenderState.Step2.DependantSelection(event.ticket, dependants)))
            }
        }
        OnOwner.TicketSelected.Cancel -> {
            unselectOwnerTicketUseCase()
            emitState { copy(step2 = step2?.copy(dependantSelection = null)) }
        }
        is OnOwner.TicketSelected.Confirm -> {
            // The dependant choice is closed before confirming, so it stays closed whatever result
            // handleStep1Result later receives.
            emitState { copy(step2 = step2?.copy(dependantSelection = null)) }
            confirmOwnerTicketsUseCase(event.dependantTickets).collect { handleStep1Result(it) }
        }
        OnOwner.TicketConfirmed.Reset -> {
            // When deletion is refused, only the warning flag is raised and no flow runs.
            if (canDeleteOwnerTicketsUseCase()) {
                resetOwnerTicketsUseCase(Unit).collect { handleStep2Result(it) }
            } else {
                emitState { copy(step2 = step2?.copy(confirmed = step2.confirmed?.copy(showUnableToUnassignWarning = true))) }
            }
        }
        OnOwner.TicketConfirmed.DismissUnassignTicketWarning -> emitState {
            copy(step2 = step2?.copy(confirmed = step2.confirmed?.copy(showUnableToUnassignWarning = false)))
        }

        OnAssignee.ReturnToMyTickets -> emitState { copy(step3 = step3?.copy(goToManageTickets = Unit)) }
        // Whether step 3 is null tells whether the owner ticket is confirmed yet, and so which
        // check applies.
        OnAssignee.RequestStartTransfer -> {
            // Before the owner ticket is confirmed nothing of the assign may be pending; after it, a
            // ticket that nobody holds yet must be left to transfer.
            val canTransfer = if (viewState.value.step3 == null) canLaunchTransferFlowFromStep1() else canLaunchTransferFlowFromStep3()
            emitState {
                // Exactly one flag ends true. For example, canTransfer false gives
                // startTransferFlow false and showTransferWarning true. Step 3 is tested again
                // inside emitState, against the state current at emit time.
                if (step3 == null) copy(step1 = step1.copy(startTransferFlow = canTransfer, showTransferWarning = !canTransfer))
                else copy(step3 = step3.copy(startTransferFlow = canTransfer, showTransferWarning = !canTransfer))
            }
        }
        // The warning may have been raised in step 1 or step 3, so both are cleared.
        OnAssignee.DismissNoTicketsAvailableForTransferWarning -> emitState {
            copy(step1 = step1.copy(showTransferWarning = false), step3 = step3?.copy(showTransferWarning = false))
        }

        is OnAssignee.SelectTicket.Assign -> {
            // The ticket is selected in the repository before its selectable tickets and recent
            // contacts are read.
            selectAssigneeTicketUseCase(event.ticket)
            val tickets = getSelectableTicketsForAssignee(event.ticket)
            val recentContacts = getRecentContactsUseCase()
            // Ticket selection stays disabled until leaveAssigneeSelection sets isSelectionEnable
            // back to true.
            emitState {
                copy(
                    step3 = step3?.copy(
                        isSelectionEnable = false,
                        assigneeSelection = AssignSenderState.Step3.AssigneeSelection(
                            tickets = tickets,
                            selectContact = SelectContact(recentContacts = recentContacts)
                        )
                    )
                )
            }
        }
        is OnAssignee.TicketSelected.SelectContact.Cancel -> leaveAssigneeSelection()
        is OnAssignee.TicketSelected.ContactSelected.Cancel -> {
            unselectContactUseCase()
            leaveAssigneeSelection()
        }
        // These branches only switch the contact source in state; nothing is written to the
        // repository.
        OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.Click -> emitSource(SelectContact.Source.Native)
        is OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.SelectContact -> chooseContact(event.contact)
        OnAssignee.TicketSelected.SelectContact.EnterManually.Click,
        OnAssignee.TicketSelected.SelectContact.EnterManually.UseMail -> emitSource(SelectContact.Source.Mail())
        OnAssignee.TicketSelected.SelectContact.EnterManually.UsePhone -> emitSource(SelectContact.Source.Phone())
        OnAssignee.TicketSelected.SelectContact.EnterManually.Cancel -> emitSource(null)
        is OnAssignee.TicketSelected.SelectContact.EnterManually.Confirm -> {
            // A manual entry is saved and chosen only when the validator returns null.
            val error = contactValidatorUseCase(event.contact)
            when {
                error == null -> {
                    saveNewContactUseCase(event.contact)
                    chooseContact(event.contact)
                }
                // On a fault, the form of the contact's type reopens with the error. For example,
                // a MAIL contact with a bad address gives Source.Mail(INVALID_EMAIL).
                event.contact.type == Contact.Type.MAIL -> emitSource(SelectContact.Source.Mail(error))
                else -> emitSource(SelectContact.Source.Phone(error))
            }
        }
        is OnAssignee.TicketSelected.SelectContact.FromRecent.Select -> chooseContact(event.contact)
        is OnAssignee.TicketSelected.ContactSelected.UnselectContact -> {
            // After unselecting, recent contacts are read again rather than reused from state.
            unselectContactUseCase()
            val recentContacts = getRecentContactsUseCase()
            emitState {
                copy(step3 = step3?.copy(assigneeSelection = step3.assigneeSelection?.copy(
                    contactSelected = null,
                    selectContact = SelectContact(recentContacts = recentContacts)
                )))
            }
        }
        is OnAssignee.TicketSelected.ContactSelected.Confirm ->
            confirmAssigneeUseCase(event.dependantTickets).collect { handleStep3Result(event, it) }
        // Clears the contact-already-assigned error and leaves the rest of the selection open.
        OnAssignee.TicketSelected.ContactSelected.DismissUnableToAssignSeatWarning -> emitState {
            copy(step3 = step3?.copy(assigneeSelection = step3.assigneeSelection?.copy(contactAlreadyAssignedError = null)))
        }
        // Both events clear the same notification, so whichever arrives first clears it and the
        // second changes nothing.
        OnAssignee.TicketSelected.ContactSelected.MessageComposerClosed,
        OnAssignee.TicketSelected.ContactSelected.NotificationSent -> emitState {
            copy(step3 = step3?.copy(confirmed = step3.confirmed?.copy(transferSentNotification = null)))
        }
        OnAssignee.TicketSelected.ContactSelected.MessageComposerClosedForTransferCancelled,
        OnAssignee.TicketSelected.ContactSelected.TransferCancelledNotified -> emitState {
            copy(step3 = step3?.copy(confirmed = step3.confirmed?.copy(transferCancelledNotification = null)))
        }

        is OnAssignee.Confirmed.Delete -> emitState {
            // Only opens the dialog; the repository is untouched until
            // CancelTransferDialog.Confirm.
            copy(step3 = step3?.copy(confirmed = step3.confirmed?.copy(showCancelTransferDialog = event.contact to event.ticket)))
        }
        OnAssignee.Confirmed.CancelTransferDialog.Dismiss -> emitState {
            copy(step3 = step3?.copy(confirmed = step3.confirmed?.copy(showCancelTransferDialog = null)))
        }
        is OnAssignee.Confirmed.CancelTransferDialog.Confirm -> {
            // Read before the delete: it tells whether the assignee had already accepted.
            val cancelledMessage = getTicketsCancelledMessageUseCase(event.ticket)
            // handleCancelResult receives the event and the message that was read before the
            // delete.
            deleteAssigneeUseCase(event.ticket).collect { handleCancelResult(event, it, cancelledMessage) }
        }
    }
}

/**
 * Reads _viewState.value at call time, so each change builds on the latest emitted state.
 */
private suspend fun AssignSenderViewModel.emitState(change: AssignSenderState.() -> AssignSenderState) {
    _viewState.emit(_viewState.value.change())
}

/** The whole screen as the stored assign leaves it: step 3 only once the owner ticket is chosen. */
private suspend fun AssignSenderViewModel.emitStartState() {
    // The step alone decides whether the owner is confirmed: STEP_3 means an owner ticket exists.
    val stepper = getCurrentStepUseCase()
    val ownerConfirmed = stepper == Stepper.STEP_3
    // Step 2 is built from defaults, so any open dependant choice or error is dropped.
    val step2 = AssignSenderState.Step2(
        tickets = getAllTicketsUseCase(),
        ownerSelected = ownerConfirmed,
        showNonSelectable = showNonSelectableForTransfer,
        confirmed = if (ownerConfirmed) AssignSenderState.Step2.Confirmed(getOwnerTicketUseCase(), getOwnerDependantsUseCase()) else null
    )
    // Step 3 exists only once the owner is confirmed. Otherwise it is set to null, which drops any
    // earlier step 3.
    val step3 = if (ownerConfirmed) {
        AssignSenderState.Step3(
            tickets = getTicketsForAssigneeUseCase(),
            allTicketsAvailable = areAllTicketsAssigned(),
            confirmed = AssignSenderState.Step3.Confirmed(tickets = getConfirmedTickets())
        )
    } else null
    // One emit sets the status, the stepper and both steps together.
    emitState { copy(viewStatus = AssignSenderState.ViewStatus.Idle, stepper = stepper, step2 = step2, step3 = step3) }
}

/**
 * Changes the source only while a selectContact is open. After a contact is chosen, selectContact
 * is null and the state is emitted unchanged.
 */
private suspend fun AssignSenderViewModel.emitSource(source: SelectContact.Source?) = emitState {
    copy(step3 = step3?.copy(assigneeSelection = step3.assigneeSelection?.copy(
        selectContact = step3.assigneeSelection.selectContact?.copy(source = source)
    )))
}

/**
 * Selecting in the repository comes first, so that the dependants read next belong to this
 * contact's choice.
 */
private suspend fun AssignSenderViewModel.chooseContact(contact: Contact) {
    selectContactUseCase(contact)
    val dependants = getTicketsForAssigneeDependants()
    emitState {
        copy(step3 = step3?.copy(assigneeSelection = step3.assigneeSelection?.copy(
            selectContact = null,
            contactSelected = AssignSenderState.Step3.AssigneeSelection.ContactSelected(contact, dependants)
        )))
    }
}

/** Back to the list of assigned tickets, with no ticket being assigned. */
private suspend fun AssignSenderViewModel.leaveAssigneeSelection() {
    // The ticket is unselected before the confirmed tickets are read again.
    unselectAssigneeTicketUseCase()
    val confirmedTickets = getConfirmedTickets()
    // When step 3 had no Confirmed, an empty one is created to hold the fresh list.
    emitState {
        copy(step3 = step3?.copy(
            assigneeSelection = null,
            isSelectionEnable = true,
            confirmed = (step3.confirmed ?: AssignSenderState.Step3.Confirmed()).copy(tickets = confirmedTickets)
        ))
    }
}

/**
 * Maps the event and each of its tickets; only OnStart uses it.
 */
private fun EventUI.toDomain() = Event(id = id, name = name, tickets = tickets.map { it.toDomain() })

// Only Archtics tickets are assign-eligible (EventTicket.mapToUI), so that flag gives the source.
private fun TicketUI.toDomain() = Ticket(
    id = ticketId,
    title = label,
    transferStatus = Ticket.Status.valueOf(assignStatus.name),
    status = Ticket.Status.valueOf(status.name),
    isScanned = scanned,
    isArchtics = assignEligible
)

/**
 * Nested UI models map one to one, and null parts stay null. Enum values convert by name through
 * valueOf, which throws IllegalArgumentException for a name the domain enum lacks.
 */
private fun AssignInProgressUI.toDomain() = AssignInProgress(
    assignOperation = assignOperation?.let { AssignOperation(it.id, it.url) },
    ownerTicket = ownerTicket?.toDomain(),
    ownerDependantTickets = ownerDependantTickets?.map { it.toDomain() },
    assignees = assignees?.map { assignee ->
        Assignee(
            contact = assignee.contact?.let { Contact(it.firstName, it.lastName, it.info, Contact.Type.valueOf(it.type.name)) },
            selectedTicket = assignee.selectedTicket.toDomain(),
            status = Assignee.Status.valueOf(assignee.status.name),
            dependantTickets = assignee.dependantTickets?.map { it.toDomain() },
            assignOperation = assignee.assignOperation?.let { AssignOperation(it.id, it.url) }
        )
    }
)

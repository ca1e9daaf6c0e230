/*
 * Holds the sender side of a ticket-assign flow as one AssignSenderState in a state flow, and
 * carries the use cases that the step handlers call. UI events come in through dispatch, and each
 * one runs on its own coroutine in viewModelScope. The handleStep1Result, handleStep2Result,
 * handleStep3Result and handleCancelResult extensions then emit updated copies of that state. The
 * two helper methods here turn use-case data into the Step3 list shapes those handlers embed.
 * Factory hands a ready-built instance to ViewModelProvider.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AbortAssignUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AreAllTicketsAssigned
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanDeleteOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep1UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep3UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.DeleteAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAcceptTicketsMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAllTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAssigneesUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAvailableAndConfirmedTicketsForAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetCurrentStepUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetRecentContactsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeDependants
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTransferSentMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ResetOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SaveNewContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SetAssignInProgressUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.StoreEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectOwnerTicketUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All dependencies arrive through the constructor. The internal ones can be called directly by
 * extension functions in this module, such as handleStep3Result. getAssigneesUseCase is private,
 * so among the shown code only getConfirmedTickets reaches it.
 */
class AssignSenderViewModel internal constructor(
    internal val getAllTicketsUseCase: GetAllTicketsUseCase,
    internal val selectOwnerTicketUseCase: SelectOwnerTicketUseCase,
    internal val getTicketsForOwnerDependantsUseCase: GetTicketsForOwnerDependantsUseCase,
    internal val unselectOwnerTicketUseCase: UnselectOwnerTicketUseCase,
    internal val confirmOwnerTicketsUseCase: ConfirmOwnerTicketsUseCase,
    internal val resetOwnerTicketsUseCase: ResetOwnerTicketsUseCase,
    internal val selectAssigneeTicketUseCase: SelectAssigneeTicketUseCase,
    internal val unselectAssigneeTicketUseCase: UnselectAssigneeTicketUseCase,
    internal val getTicketsForAssigneeUseCase: GetTicketsForAssigneeUseCase,
    internal val getAvailableAndConfirmedTicketsForAssignee: GetAvailableAndConfirmedTicketsForAssignee,
    internal val contactValidatorUseCase: ContactValidator,
    internal val getRecentContactsUseCase: GetRecentContactsUseCase,
    internal val selectContactUseCase: SelectContactUseCase,
    internal val getTicketsForAssigneeDependants: GetTicketsForAssigneeDependants,
    internal val unselectContactUseCase: UnselectContactUseCase,
    internal val confirmAssigneeUseCase: ConfirmAssigneeUseCase,
    private val getAssigneesUseCase: GetAssigneesUseCase,
    internal val deleteAssigneeUseCase: DeleteAssigneeUseCase,
    internal val areAllTicketsAssigned: AreAllTicketsAssigned,
    internal val canDeleteOwnerTicketsUseCase: CanDeleteOwnerTicketsUseCase,
    internal val canLaunchTransferFlowFromStep1: CanLaunchTransferFlowFromStep1UseCase,
    internal val canLaunchTransferFlowFromStep3: CanLaunchTransferFlowFromStep3UseCase,
    internal val getCurrentStepUseCase: GetCurrentStepUseCase,
    internal val saveNewContactUseCase: SaveNewContactUseCase,
    internal val getOwnerTicketUseCase: GetOwnerTicketUseCase,
    internal val getOwnerDependantsUseCase: GetOwnerDependantsUseCase,
    internal val abortAssignUseCase: AbortAssignUseCase,
    internal val getAcceptTicketsMessageUseCase: GetAcceptTicketsMessageUseCase,
    internal val getTransferSentMessageUseCase: GetTransferSentMessageUseCase,
    internal val getTicketsCancelledMessageUseCase: GetTicketsCancelledMessageUseCase,
    internal val storeEventUseCase: StoreEventUseCase,
    internal val setAssignInProgress: SetAssignInProgressUseCase,
    internal val getEvent: GetEventUseCase,
    internal val showNonSelectableForTransfer: Boolean
) : ViewModel() {
    // This is the mutable backing state. It is internal so the handler extensions can emit into
    // it, and each handler builds the next value by copying the current one.
    internal val _viewState = MutableStateFlow(
        AssignSenderState()
    )
    // Read-only view of the same flow for the UI, starting from the default AssignSenderState().
    val viewState: StateFlow<AssignSenderState> = _viewState

    // Pairs every available or confirmed ticket with the assignee it was given, if any
    internal suspend fun getConfirmedTickets(): List<AssignSenderState.Step3.Confirmed.ConfirmedTicket> {
        // If the tickets use case returns null, the return@buildList exits early and the caller
        // gets an empty list rather than null.
        return buildList {
            for (ticket in getAvailableAndConfirmedTicketsForAssignee() ?: return@buildList) {
                // The assignee list is fetched again for every ticket and matched on
                // selectedTicket.id. If two assignees share an id, find keeps the first one.
                val assignee = getAssigneesUseCase()?.find { it.selectedTicket.id == ticket.id }
                // A missing contact is replaced by a blank PHONE contact. approvalRequired is true
                // only when dependantTickets is non-null and none of them is scanned. For example,
                // dependants [scanned, unscanned] give false, an empty list gives true, and a null
                // list gives false.
                val confirmedAssignee = assignee?.let {
                    AssignSenderState.Step3.Confirmed.Assignee(
                        contact = it.contact ?: Contact("", "", "", Contact.Type.PHONE),
                        approvalRequired = it.dependantTickets?.none { ticket -> ticket.isScanned } ?: false,
                        selectedTicket = it.selectedTicket,
                        dependantTickets = it.dependantTickets,
                        status = it.status
                    )
                }
                // A ticket with no matching assignee is added with the constructor's default for
                // assignee. The result list therefore keeps every ticket, in the use case's order.
                add(
                    if (confirmedAssignee != null) {
                        AssignSenderState.Step3.Confirmed.ConfirmedTicket(
                            ticket = ticket,
                            assignee = confirmedAssignee
                        )
                    } else {
                        AssignSenderState.Step3.Confirmed.ConfirmedTicket(
                            ticket = ticket
                        )
                    }
                )
            }
        }
    }

    // Wraps every assignee ticket with a selected flag that is true only where its id equals
    // currentAssignment.id. For example, tickets A, B and C with current B give false, true,
    // false. A null ticket list passes through as null.
    internal suspend fun getSelectableTicketsForAssignee(currentAssignment: Ticket): List<AssignSenderState.Step3.AssigneeSelection.SelectionTicket>? {
        val tickets = getTicketsForAssigneeUseCase()
        return tickets?.map { ticket ->
            val selected = currentAssignment.id == ticket.id
            AssignSenderState.Step3.AssigneeSelection.SelectionTicket(ticket, selected)
        }
    }

    // Each call starts a separate coroutine and returns its Job, so the caller can join or cancel
    // it. Nothing here serialises events, so handlers for two quick events can interleave at
    // suspension points.
    fun dispatch(event: AssignSenderEvents): Job = viewModelScope.launch {
        handleEvent(event)
    }

    // Wraps an already built view model instead of constructing one.
    class Factory(
        private val viewModel: AssignSenderViewModel
    ): ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the held instance is returned through an unchecked cast. That
         * cast only holds when the requested class is AssignSenderViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }
}

/*
 * Applies the outcome of confirming the owner's ticket selection to the view state. Error and
 * Loading only change viewStatus. Success marks the owner as selected, records the confirmed owner
 * ticket and dependants in step2, and opens a fresh step3 with the assignee tickets.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.ViewStatus

/**
 * Expected to be called with the result of the owner-confirmation step. It reads use cases that
 * must reflect that confirmation.
 */
internal suspend fun AssignSenderViewModel.handleStep1Result(result: Result<Unit>) {
    when (result) {
        is Result.Error -> {
            _viewState.emit(
                _viewState.value.copy(
                    viewStatus = ViewStatus.Error(result.error.message ?: "")
                )
            )
        }

        // Loading leaves step contents untouched and only switches the status.
        Result.Loading -> _viewState.emit(
            _viewState.value.copy(
                viewStatus = ViewStatus.Loading
            )
        )

        is Result.Success -> {
            // step2 is only filled in when it already exists. A null step2 stays null, and the
            // owner use cases are then not queried.
            _viewState.emit(
                viewState.value.copy(
                    viewStatus = ViewStatus.Idle,
                    stepper = getCurrentStepUseCase(),
                    step2 = viewState.value.step2?.let {
                        // The non-null assertion makes a confirmed owner ticket a precondition of
                        // Success. A null here throws instead of emitting.
                        val ownerTicket = getOwnerTicketUseCase()!!
                        val ownerDependants = getOwnerDependantsUseCase()
                        // Any earlier step2 error is cleared along with setting the confirmed
                        // data.
                        it.copy(
                            ownerSelected = true,
                            error = null,
                            confirmed = AssignSenderState.Step2.Confirmed(
                                selectedTicket = ownerTicket,
                                dependantTickets = ownerDependants
                            )
                        )
                    },
                    step3 = AssignSenderState.Step3(tickets = getTicketsForAssigneeUseCase())
                )
            )
        }
    }
}

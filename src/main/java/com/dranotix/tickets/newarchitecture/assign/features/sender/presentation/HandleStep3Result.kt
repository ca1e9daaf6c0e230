/*
 * Applies the outcome of confirming a contact for a ticket in step 3. An ExistingAssigneeError is
 * shown inline on the assignee selection rather than as a screen error. Success closes the
 * selection, re-enables selection, and builds a new Confirmed block. That block holds the sent
 * notification and the refreshed ticket list from getConfirmedTickets.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ExistingAssigneeError
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.ViewStatus

/**
 * The event must be ContactSelected.Confirm whenever result is Success or an
 * ExistingAssigneeError, because both paths cast it to read the contact.
 */
internal suspend fun AssignSenderViewModel.handleStep3Result(
    event: AssignSenderEvents,
    result: Result<Unit>
) {
    when (result) {
        is Result.Error -> {
            // A duplicate contact sets the status back to Idle instead of Error. The message only
            // appears if assigneeSelection is still open, since a null selection stays null.
            if ((result.error as? ExistingAssigneeError) != null) {
                _viewState.emit(_viewState.value.copy(
                    viewStatus = ViewStatus.Idle,
                    step3 = _viewState.value.step3?.copy(
                        assigneeSelection = _viewState.value.step3?.assigneeSelection?.copy(
                            contactAlreadyAssignedError = AssignSenderState.Step3.AssigneeSelection.ContactAlreadyAssignedError(
                                (event as AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.Confirm).contact
                            )
                        )
                    )
                ))
            } else {
                // Any other error replaces viewStatus with its message, or an empty string when
                // the message is null.
                _viewState.emit(
                    _viewState.value.copy(
                        viewStatus = ViewStatus.Error(result.error.message ?: "")
                    )
                )
            }
        }

        Result.Loading -> _viewState.emit(
            _viewState.value.copy(
                viewStatus = ViewStatus.Loading
            )
        )

        is Result.Success -> {
            // allTicketsAvailable takes the value of areAllTicketsAssigned(). Confirmed is built
            // new rather than copied, so any earlier cancellation notification in it is dropped.
            // The message comes from getAcceptTicketsMessageUseCase and the toast from
            // getTransferSentMessageUseCase.
            _viewState.emit(
                viewState.value.copy(
                    viewStatus = ViewStatus.Idle,
                    stepper = getCurrentStepUseCase(),
                    step3 = _viewState.value.step3?.copy(
                        allTicketsAvailable = areAllTicketsAssigned(),
                        assigneeSelection = null,
                        isSelectionEnable = true,
                        confirmed = AssignSenderState.Step3.Confirmed(
                            transferSentNotification = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification(
                                contact = (event as AssignSenderEvents.OnAssignee.TicketSelected.ContactSelected.Confirm).contact,
                                mailOrSmsMessage = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsAccepted(getAcceptTicketsMessageUseCase()),
                                toastMessage = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.ToastMessage.TransferSent(getTransferSentMessageUseCase())
                            ),
                            tickets = getConfirmedTickets()
                        )
                    )
                )
            )
        }
    }
}

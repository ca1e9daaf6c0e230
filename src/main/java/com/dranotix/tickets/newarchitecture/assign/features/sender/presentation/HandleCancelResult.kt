/*
 * Maps the Result of a cancel-transfer request onto the view state. Every branch clears
 * showCancelTransferDialog so the dialog closes, and it does so only when step3 and its confirmed
 * part exist. Success also refreshes the stepper and rebuilds the confirmed ticket list through
 * getConfirmedTickets. It also posts a cancellation notification, whose contact is taken from the
 * triggering event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.ViewStatus

/**
 * mailOrSmsMessageForTicketCancellation may be null, and then the notification carries no mail or
 * SMS message.
 */
internal suspend fun AssignSenderViewModel.handleCancelResult (
    event: AssignSenderEvents,
    result: Result<Unit>,
    mailOrSmsMessageForTicketCancellation: GetTicketsCancelledMessageUseCase.CancelledTicketsMessage?
) {
        // The Success branch requires event to be CancelTransferDialog.Confirm, and the cast
        // throws for any other event. It sets allTicketsAvailable to false and reloads tickets
        // after the cancellation, so the list reflects the freed ticket.
        when (result) {
            is Result.Error -> {
                // A null error message becomes an empty string, so ViewStatus.Error always
                // receives a non-null text.
                _viewState.emit(
                    _viewState.value.copy(
                        viewStatus = ViewStatus.Error(result.error.message ?: ""),
                        step3 = _viewState.value.step3?.copy(
                            confirmed = _viewState.value.step3?.confirmed?.copy(showCancelTransferDialog = null)
                        )
                    )
                )
            }

            // The dialog is dismissed as soon as loading starts, not only once the request
            // finishes.
            Result.Loading -> _viewState.emit(
                _viewState.value.copy(
                    viewStatus = ViewStatus.Loading,
                    step3 = _viewState.value.step3?.copy(
                        confirmed = _viewState.value.step3?.confirmed?.copy(showCancelTransferDialog = null)
                    )
                )
            )

            is Result.Success -> _viewState.emit(
                    viewState.value.copy(
                        viewStatus = ViewStatus.Idle,
                        stepper = getCurrentStepUseCase(),
                        step3 = _viewState.value.step3?.copy(
                            allTicketsAvailable = false,
                            confirmed = _viewState.value.step3?.confirmed?.copy(
                                showCancelTransferDialog = null,
                                transferCancelledNotification = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification(
                                    contact = (event as AssignSenderEvents.OnAssignee.Confirmed.CancelTransferDialog.Confirm).contact,
                                    mailOrSmsMessage = mailOrSmsMessageForTicketCancellation?.let {
                                        // The message is wrapped as TicketsCancelled only when one
                                        // was supplied. The toast is always TransferCancelled.
                                        AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsCancelled(
                                            it
                                        )
                                    },
                                    toastMessage = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.ToastMessage.TransferCancelled
                                ),
                                tickets = getConfirmedTickets()
                            )
                        )
                    )
                )
            }
        }

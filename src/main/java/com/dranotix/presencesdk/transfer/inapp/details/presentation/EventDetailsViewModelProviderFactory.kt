/*
 * Builds EventDetailsViewModel with its two use cases, so a ViewModelProvider can create it and
 * keep it across configuration changes.
 */
package com.dranotix.presencesdk.transfer.inapp.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket

internal class EventDetailsViewModelProviderFactory(
    private val acceptTicketUseCase: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the cast is unchecked, so callers must request
     * EventDetailsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventDetailsViewModel(
            acceptTicketUseCase,
            subscribeAcceptTicket
        ) as T
    }
}

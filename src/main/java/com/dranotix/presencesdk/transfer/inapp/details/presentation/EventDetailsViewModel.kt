/*
 * Turns the accept-ticket use case's result stream into screen states that a UI observes through
 * LiveData. Each acceptTicket call starts one collection of the use case's flow. Each Loading,
 * Success or Error result becomes the matching screen state.
 */
package com.dranotix.presencesdk.transfer.inapp.details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class EventDetailsViewModel(
    private val acceptTicketUseCase: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModel() {

    /**
     * Only this class writes states, and observers get the read-only eventDetails view.
     */
    private val _eventDetails = MutableLiveData<EventDetailsScreenState>()
    val eventDetails: LiveData<EventDetailsScreenState>
        get() = _eventDetails

    fun acceptTicket(inviteId: String): Job =
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            acceptTicketUseCase(inviteId).collect {
                when (it) {
                    AcceptTicketResult.Success -> {
                        // postValue is required off the main thread. Values posted in quick
                        // succession can merge, so Loading followed quickly by Accepted may reach
                        // observers as Accepted alone.
                        _eventDetails.postValue(EventDetailsScreenState.Accepted)
                    }
                    is AcceptTicketResult.Error -> {
                        _eventDetails.postValue(EventDetailsScreenState.Error(it.errorMsg))
                    }
                    AcceptTicketResult.Loading -> {
                        _eventDetails.postValue(EventDetailsScreenState.Loading)
                    }
                }
            }
        }
}

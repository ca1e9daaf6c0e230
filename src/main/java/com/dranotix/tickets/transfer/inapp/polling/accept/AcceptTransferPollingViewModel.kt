/*
 * Runs one delayed status check for an accepted ticket transfer and publishes the result through
 * LiveData. startPolling starts a coroutine in viewModelScope that waits pollingRate milliseconds
 * and then asks the repository for the Accept status of pollingKey. It writes pollingRate and
 * inviteId into the result before posting it to response. Coroutine cancellation is passed on, and
 * any other failure marks the invite as failed through AcceptTicketHelper. Factory supplies the
 * repository to the ViewModel.
 */
package com.dranotix.tickets.transfer.inapp.polling.accept

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingType
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AcceptTransferPollingViewModel(
    private val transferPollingRepository: TransferPollingRepository<TransferPollingResponse.Accept>
) : ViewModel() {

    private val _response = MutableLiveData<TransferPollingResponse.Accept>()
    val response: LiveData<TransferPollingResponse.Accept> get() = _response

    fun startPolling(pollingKey: String, pollingRate: Long, inviteId: String, source: EventSource) {
        viewModelScope.launch {
            // The wait comes before the request, so each call gives one check after a full
            // pollingRate; with 3000 the request is sent after 3 s.
            delay(pollingRate)
            try {
                // copy replaces pollingRate and inviteId in the repository result with the values
                // passed in, so the posted response carries the rate and invite that produced it.
                _response.value =
                    transferPollingRepository.getPollingStatus(
                        source,
                        TransferPollingType.Accept(pollingKey)
                    ).copy(
                        pollingRate = pollingRate,
                        inviteId = inviteId
                    )

            } catch (exception: CancellationException) {
                // The exception is rethrown so that clearing the ViewModel stops the coroutine;
                // otherwise the Throwable branch below would mark the invite failed.
                throw exception
            } catch (exception: Throwable) {
                AcceptTicketHelper.setInviteFailed(inviteId)
            }
        }
    }

    class Factory(
        private val transferPollingRepository: TransferPollingRepository<TransferPollingResponse.Accept>
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so every request through this Factory gets an
            // AcceptTransferPollingViewModel.
            return AcceptTransferPollingViewModel(transferPollingRepository) as T
        }

    }
}

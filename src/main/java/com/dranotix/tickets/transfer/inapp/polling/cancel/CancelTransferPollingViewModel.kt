/*
 * Runs one delayed status check for a cancelled ticket transfer and publishes the result through
 * LiveData. startPolling starts a coroutine in viewModelScope that waits pollingRate milliseconds
 * and then requests the Cancel status for pollingKey. The repository result is posted to response
 * unchanged. Any exception is caught and nothing is posted, so observers see no update for a
 * failed check. Factory supplies the repository.
 */
package com.dranotix.tickets.transfer.inapp.polling.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingType
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CancelTransferPollingViewModel(
    private val transferPollingRepository: TransferPollingRepository<TransferPollingResponse.Cancel>
) : ViewModel() {

    private val _response = MutableLiveData<TransferPollingResponse.Cancel>()
    val response: LiveData<TransferPollingResponse.Cancel> get() = _response

    fun startPolling(pollingKey: String, pollingRate: Long, source: EventSource) {
        viewModelScope.launch {
            // The wait comes before the request; with 2000 the single request is sent after 2 s.
            delay(pollingRate)
            try {
                // Unlike the accept flow, the result is posted as returned, with no rate or invite
                // id written into it.
                _response.value =
                    transferPollingRepository.getPollingStatus(
                        source,
                        TransferPollingType.Cancel(pollingKey)
                    )

            } catch (exception: Throwable) {
                // Polling failures are ignored; no response is posted.
            }
        }
    }

    class Factory(
        private val transferPollingRepository: TransferPollingRepository<TransferPollingResponse.Cancel>
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so every request through this Factory gets a
            // CancelTransferPollingViewModel.
            return CancelTransferPollingViewModel(transferPollingRepository) as T
        }

    }
}

/*
 * Runs one step of polling for a transfer that is being created, and publishes each answer through
 * response. A call to startPolling launches a coroutine in the view model's scope. The coroutine
 * waits for the given rate, asks the repository for the status of the Create polling key, and
 * posts either that answer or a FAILED one. Observers read the posted status, key and rate to
 * decide whether to call again. Clearing the view model cancels any wait that is still pending.
 */
package com.dranotix.tickets.transfer.inapp.polling.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingType
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls the status of a transfer that the server accepted but has not finished yet.
 */
internal class CreateTransferPollingViewModel(
    private val transferPollingRepository: TransferPollingRepository<TransferPollingResponse.Create>
) : ViewModel() {

    /**
     * Written only inside coroutines of viewModelScope, which run on the main thread, so setting
     * value here is allowed.
     */
    private val _response = MutableLiveData<TransferPollingResponse.Create>()
    val response: LiveData<TransferPollingResponse.Create> get() = _response

    /**
     * Waits one interval, then makes one request; callers poll again by calling again.
     */
    fun startPolling(pollingKey: String, pollingRate: Long, source: EventSource) {
        // Every call starts its own coroutine, so two calls made before the first one finishes
        // send two requests and post two values.
        viewModelScope.launch {
            delay(pollingRate)
            try {
                _response.value =
                    transferPollingRepository.getPollingStatus(
                        source,
                        TransferPollingType.Create(pollingKey)
                    )
            } catch (exception: CancellationException) {
                // Cancellation, for instance when the view model is cleared mid-request, is
                // rethrown so the coroutine stops instead of posting FAILED.
                throw exception
            } catch (exception: Throwable) {
                // A failed request is posted as a FAILED response.
                _response.value = TransferPollingResponse.Create(status = PollingTransferStatus.FAILED)
            }
        }
    }

    class Factory(
        private val transferPollingRepository: TransferPollingRepository<TransferPollingResponse.Create>
    ) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model is built with the repository given to the factory; modelClass is not
            // checked before the unchecked cast.
            return CreateTransferPollingViewModel(transferPollingRepository) as T
        }
    }
}

/*
 * Holds the latest ticket fetch result for a tickets container screen in LiveData and deletes
 * temporary serialized ticket files. fetchTickets runs in viewModelScope and stores the fetcher's
 * Either in the LiveData that getTickets exposes. The Factory hands out one prebuilt instance.
 */
package com.dranotix.presencesdk.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TicketsContainerViewModel(
    private val ticketsFetcher: TicketsFetcher,
    internal val ticketsTempFilesDeleter: FileDeleter
) : ViewModel(){

    private val tickets: MutableLiveData<Either<String, TicketsFetcher.Response>> = MutableLiveData()

    /**
     * Runs the three deletions as child coroutines on the IO dispatcher. withContext returns only
     * after all of them finish, and an exception in one cancels the others.
     */
    suspend fun deleteTempFiles() = withContext(Dispatchers.IO) {
        launch {
            ticketsTempFilesDeleter.deleteFile(
                "presence_sdk_tickets_for_barcode_view.ser"
            )
        }
        launch {
            ticketsTempFilesDeleter.deleteFile(
                "presence_sdk_tickets_store_for_resell_flow.ser"
            )
        }
        launch {
            ticketsTempFilesDeleter.deleteFile(
                "presence_sdk_tickets_store_for_send_flow.ser"
            )
        }
    }

    fun getTickets(): LiveData<Either<String, TicketsFetcher.Response>> {
        return tickets
    }

    fun fetchTickets(eventInfo: TmxEventListModel.EventInfo, isNfcSupported: Boolean) {
        viewModelScope.launch {
            // Setting value needs the main thread; viewModelScope resumes on the main dispatcher,
            // so this assignment is allowed after the fetch returns.
            tickets.value = ticketsFetcher.fetchTickets(eventInfo, isNfcSupported)
        }
    }

    class Factory(private val viewModel: TicketsContainerViewModel) :
        ViewModelProvider.Factory {

        /**
         * Ignores modelClass and returns the same held instance on every call.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}

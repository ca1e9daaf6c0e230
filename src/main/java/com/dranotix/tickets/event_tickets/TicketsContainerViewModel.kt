/*
 * Fetches an event's tickets and publishes the result as observable LiveData, and deletes two
 * serialized ticket store files. fetchTickets runs the fetcher in viewModelScope and posts its
 * Either, with a String on the left or a Response on the right, to the private mutable holder that
 * tickets exposes read-only. Factory hands a pre-built instance to ViewModelProvider.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.dranotix.presencesdk.event_tickets.FileDeleter
import com.dranotix.presencesdk.event_tickets.TicketsFetcher

internal class TicketsContainerViewModel(
    private val ticketsFetcher: TicketsFetcher,
    private val ticketsTempFilesDeleter: FileDeleter
) : ViewModel() {

    private val mutableTickets = MutableLiveData<Either<String, TicketsFetcher.Response>>()
    val tickets: LiveData<Either<String, TicketsFetcher.Response>> get() = mutableTickets

    /**
     * Returns the supplied instance for any requested modelClass, so the unchecked cast holds only
     * when this class is asked for.
     */
    class Factory(private val viewModel: TicketsContainerViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    }

    // Removes the resell and send flow ticket stores concurrently
    suspend fun deleteTempFiles() = withContext(Dispatchers.IO) {
        // withContext returns only after both child launches complete, so callers resume once both
        // deletions have finished.
        launch { ticketsTempFilesDeleter.deleteFile("presence_sdk_tickets_store_for_resell_flow.ser") }
        launch { ticketsTempFilesDeleter.deleteFile("presence_sdk_tickets_store_for_send_flow.ser") }
    }

    fun fetchTickets(eventInfo: TmxEventListModel.EventInfo, isNfcSupported: Boolean) {
        viewModelScope.launch {
            val result = ticketsFetcher.fetchTickets(eventInfo, isNfcSupported)
            // viewModelScope runs on the main dispatcher, which setValue requires.
            mutableTickets.setValue(result)
        }
    }
}

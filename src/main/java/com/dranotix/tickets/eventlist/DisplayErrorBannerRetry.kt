/*
 * Invoked as a retry callback: flags the model as already retried, launches a coroutine that shows
 * progress, then restarts the event list load with the network listener.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.launch

internal class DisplayErrorBannerRetry(private val viewModel: EventsViewModel): () -> Unit {
    override fun invoke() {
        Log.d("EventsViewModel", "Retry the eventList request")
        viewModel.model.alreadyRetried = true
        viewModel.viewModelScope.launch { viewModel.displayProgressDuringRetry() }
        viewModel.model.startLoadingList(viewModel.networkHelper.mEventsListener)
    }
}

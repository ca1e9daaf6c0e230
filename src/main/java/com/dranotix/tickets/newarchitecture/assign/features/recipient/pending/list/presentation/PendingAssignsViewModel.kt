/*
 * Turns each event into a coroutine that collects the GetPendingAssigns flow and folds its Result
 * values into one StateFlow of PendingAssignsState. The banner path calls the use case with true
 * and the screen path calls it with false. The banner path writes only banner, and the screen path
 * writes only assigns and errorMsg. Each update copies the current value, so the fields that the
 * other path set are kept.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.usecases.GetPendingAssigns
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PendingAssignsViewModel(private val getPendingAssigns: GetPendingAssigns) : ViewModel() {
    /**
     * Mutable backing flow that only this class writes; observers get the read-only view below.
     */
    private val _viewState = MutableStateFlow(PendingAssignsState())
    val viewState: StateFlow<PendingAssignsState> = _viewState

    /**
     * Returns the launched Job so a caller can cancel the collection or wait for it; the coroutine
     * also ends when viewModelScope is cancelled on clear.
     */
    fun onEvent(event: PendingAssignEvents): Job {
        return viewModelScope.launch {
            when (event) {
                PendingAssignEvents.GetPendingAssignsForBanner -> {
                    getPendingAssigns(true).collect { state ->
                        when (state) {
                            is Result.Error -> {
                                // Errors on the banner path are only printed, so the banner keeps
                                // its last value.
                                println(state.error)
                            }
                            Result.Loading -> {
                                _viewState.emit(viewState.value.copy(banner = null))
                            }
                            is Result.Success -> {
                                // An empty list becomes null, so 0 items hide the banner and 3
                                // items give Banner(3).
                                val data = state.data.takeIf { it.isNotEmpty() }
                                _viewState.emit(
                                    viewState.value.copy(
                                        banner = data?.let {
                                            PendingAssignsState.Banner(it.size)
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
                PendingAssignEvents.GetPendingAssignsForScreen -> {
                    getPendingAssigns(false).collect { state ->
                        when (state) {
                            is Result.Error -> {
                                println(state.error)
                                _viewState.emit(viewState.value.copy(errorMsg = state.error.toString()))
                            }
                            // Loading leaves the list and error message as they are.
                            Result.Loading -> {
                            }
                            is Result.Success -> {
                                _viewState.emit(viewState.value.copy(assigns = state.data))
                            }
                        }
                    }
                }
                PendingAssignEvents.ViewClicked -> TODO()
            }
        }
    }

    class Factory(
        private val viewModel: PendingAssignsViewModel
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and returns the same injected instance for any requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}

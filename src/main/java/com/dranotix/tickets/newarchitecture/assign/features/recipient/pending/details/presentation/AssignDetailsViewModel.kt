/*
 * Turns screen events for one pending assignment into a single StateFlow of AssignDetailsState.
 * Each onEvent call starts its own coroutine in viewModelScope and collects a use-case flow,
 * emitting a new state for every Result. Loading details replaces the whole state, which drops any
 * accept status. Accepting only swaps the accept part and keeps the loaded details. The accepted
 * ticket count is read from those details, so it is only nonzero after a successful load.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.AcceptAssign
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.GetAssignDetails
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssignDetailsViewModel(
    private val getAssignDetails: GetAssignDetails,
    private val acceptAssign: AcceptAssign
) : ViewModel() {
    /**
     * This class is the only writer. Observers get the read-only view declared below.
     */
    private val _viewState = MutableStateFlow(AssignDetailsState())
    val viewState: StateFlow<AssignDetailsState> = _viewState

    companion object {
        /**
         * How long a details error stays in state before it is cleared, in milliseconds.
         */
        private const val ERROR_DELAY_MILLIS = 2000L
    }

    /**
     * Returns the same instance it was built with, whatever modelClass is requested. Callers must
     * create the view model themselves and pass it in.
     */
    class Factory(private val viewModel: AssignDetailsViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

    /**
     * Returns the launched Job. Two events sent close together run concurrently and may interleave
     * their emissions into the same state.
     */
    fun onEvent(event: AssignDetailsEvents) = viewModelScope.launch {
        when (event) {
            is AssignDetailsEvents.LoadDetails -> {
                getAssignDetails(
                    GetAssignDetails.Params(
                        event.isArchtics,
                        event.eventId,
                        event.assignId
                    )
                ).collect { result ->
                    when (result) {
                        is Result.Error -> {
                            // Replaces the entire state, so details data and any accept status are
                            // lost. The message may be null.
                            _viewState.emit(
                                AssignDetailsState(
                                    details = AssignDetailsState.Details(
                                        error = result.error.message
                                    )
                                )
                            )
                            // Suspends inside the collect lambda, so later results from this flow
                            // wait until the error has been cleared. For example, an error at t=0
                            // is shown until t=2000 ms, and only then is the next result handled.
                            delay(ERROR_DELAY_MILLIS)
                            _viewState.emit(
                                AssignDetailsState(
                                    details = AssignDetailsState.Details()
                                )
                            )
                        }
                        Result.Loading -> {
                            _viewState.emit(
                                AssignDetailsState(
                                    details = AssignDetailsState.Details(
                                        isLoading = true
                                    )
                                )
                            )
                        }
                        is Result.Success -> {
                            _viewState.emit(
                                AssignDetailsState(
                                    details = AssignDetailsState.Details(
                                        data = result.data
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Builds a fresh Accept with only error set, so its other fields fall back to their
            // constructor defaults. Details are kept.
            AssignDetailsEvents.OnCloseErrorMessage -> {
                _viewState.emit(
                    viewState.value.copy(
                        accept = AssignDetailsState.Accept(
                            error = null
                        )
                    )
                )
            }
            // Resets everything, including details and accept status.
            AssignDetailsEvents.Finish -> {
                _viewState.emit(AssignDetailsState())
            }
            is AssignDetailsEvents.AcceptAssign -> acceptAssign(AcceptAssign.Params(event.isArchtics, event.eventId, event.assignId)).collect { result ->
                when (result) {
                    is Result.Error -> {
                        // A null message becomes an empty string, so the error field is non-null
                        // even when there is no text.
                        _viewState.emit(
                            viewState.value.copy(
                                accept = AssignDetailsState.Accept(
                                    error = result.error.message ?: ""
                                )
                            )
                        )
                    }
                    Result.Loading -> {
                        _viewState.emit(
                            viewState.value.copy(
                                accept = AssignDetailsState.Accept(
                                    isLoading = true
                                )
                            )
                        )
                    }
                    is Result.Success -> {
                        // The count is the size of the ticket list in the loaded details. For
                        // example, 3 tickets gives Accepted(3). If the details, data or tickets
                        // are null, the count is 0.
                        _viewState.emit(
                            viewState.value.copy(
                                accept = AssignDetailsState.Accept(
                                    accepted = AssignDetailsState.Accept.Accepted(viewState.value.details?.data?.tickets?.size ?: 0)
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}

package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.ViewStatus

/**
 * Handles the result of undoing the owner confirmation.
 */
internal suspend fun AssignSenderViewModel.handleStep2Result(result: Result<Unit>) {
    when (result) {
        is Result.Error -> {
            _viewState.emit(
                _viewState.value.copy(
                    viewStatus = ViewStatus.Error(result.error.message ?: "")
                )
            )
        }

        Result.Loading -> _viewState.emit(
            _viewState.value.copy(
                viewStatus = ViewStatus.Loading
            )
        )

        is Result.Success -> {
            // Success clears the owner's confirmed selection and drops step3 entirely. Any
            // assignee choices or notifications held in the state are discarded, and step3 is
            // rebuilt on the next Step1 success.
            _viewState.emit(
                viewState.value.copy(
                    viewStatus = ViewStatus.Idle,
                    stepper = getCurrentStepUseCase(),
                    step2 = _viewState.value.step2?.copy(ownerSelected = false, confirmed = null),
                    step3 = null
                )
            )
        }
    }
}

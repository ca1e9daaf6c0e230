/*
 * Confirms the assignee for the given dependant tickets and reports the outcome as a cold flow of
 * Result, passing the io value from PostExecutionThread to FlowUseCase.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConfirmAssigneeUseCase(
    private val repository: AssignSenderRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<List<Ticket>, Unit>(postExecutionThread.io) {

    override fun execute(dependantTickets: List<Ticket>): Flow<Result<Unit>> = flow {
        // When the repository says an assignee was already selected, confirmAssignee is skipped
        // and ExistingAssigneeError is emitted instead.
        if(repository.hasAssigneeNeverBeenSelected()) {
            repository.confirmAssignee(dependantTickets)
            // Success is emitted only after confirmAssignee returns, so if it throws, the flow
            // ends without a Success.
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error(ExistingAssigneeError()))
        }
    }
}

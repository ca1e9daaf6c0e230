/*
 * Confirms a list of tickets as the owner's through AssignSenderRepository. It is a FlowUseCase
 * run on the io dispatcher that PostExecutionThread provides. The flow emits one Result.Success
 * once the repository call has returned.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConfirmOwnerTicketsUseCase(
    private val repository: AssignSenderRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<List<Ticket>, Unit>(postExecutionThread.io) {

    /**
     * parameters is the list that handleEvent's OnOwner Confirm branch passes in, which is the
     * dependants chosen with the owner ticket. The owner ticket itself went to
     * selectOwnerTicketUseCase on the earlier Click.
     */
    override fun execute(parameters: List<Ticket>): Flow<Result<Unit>> = flow {
        repository.confirmOwnerTickets(parameters)
        // Success is emitted only after the suspend call returns. If the repository throws, this
        // flow emits nothing.
        emit(Result.Success(Unit))
    }
}

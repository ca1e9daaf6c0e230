/*
 * Loads pending assigns on the IO dispatcher. The FlowUseCase wrapper makes collectors see Loading
 * first, then either one Success with the list or an Error when the repository throws. The Boolean
 * parameter is the force-refresh flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.PendingAssignsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.model.PendingAssign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The parameter is forceUpdate: true refetches from the network.
 */
class GetPendingAssigns(
    private val pendingAssignsRepository: PendingAssignsRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<Boolean, List<PendingAssign>>(postExecutionThread.io) {
    override fun execute(parameters: Boolean): Flow<Result<List<PendingAssign>>> = flow {
        // The flow emits exactly once, and the parameter is passed straight through as
        // forceUpdate.
        emit(Result.Success(pendingAssignsRepository.getPendingAssigns(parameters)))
    }
}

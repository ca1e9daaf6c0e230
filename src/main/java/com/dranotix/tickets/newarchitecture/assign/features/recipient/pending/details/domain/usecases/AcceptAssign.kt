package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.AssignDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for accepting an assignment.
 *
 * This use case encapsulates the business logic for accepting an assignment.
 * It takes parameters including `isArchtics`, `eventId`, and `assignId`, and uses
 * the `AssignDetailsRepository` to perform the acceptance operation.
 *
 * The result of the use case is a Flow that emits a `Result.Success` wrapping `Unit`
 * once the acceptance has completed.
 *
 * @property repository The [AssignDetailsRepository] used to perform the acceptance.
 * @param postExecutionThread The [PostExecutionThread] whose io dispatcher runs the flow.
 */
class AcceptAssign(
    private val repository: AssignDetailsRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<AcceptAssign.Params, Unit>(postExecutionThread.io) {
    /**
     * Holds the three values passed, in this order, to repository.acceptAssign.
     */
    data class Params(
        val isArchtics: Boolean,
        val eventId: String,
        val assignId: String
    )

    /**
     * Executes the use case flow.
     *
     * @param params The parameters containing `isArchtics`, `eventId`, and `assignId`.
     * @return A Flow that emits a `Result` object wrapping `Unit`.
     */
    override fun execute(params: Params): Flow<Result<Unit>> = flow {
        /**
         * The repository call runs before the emit, so Success is emitted only after acceptAssign
         * returns normally. If it throws, nothing is emitted. The flow is cold, so each collection
         * calls acceptAssign again.
         */
        repository.acceptAssign(params.isArchtics, params.eventId, params.assignId)
        emit(Result.Success(Unit))
    }
}

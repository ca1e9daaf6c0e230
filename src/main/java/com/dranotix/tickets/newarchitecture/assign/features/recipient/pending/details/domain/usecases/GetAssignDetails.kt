package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.AssignDetailsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for retrieving details about a specific assignment.
 *
 * This use case encapsulates the business logic for fetching assignment details.
 * It takes parameters including `isArchtics`, `eventId`, and `assignId`, and
 * uses the `AssignDetailsRepository` to retrieve the assignment details.
 *
 * The result of the use case is a Flow that emits a `Result` object wrapping
 * the `AssignDetails` data model.
 *
 * @property repository The [AssignDetailsRepository] used to fetch assignment details.
 * @param postExecutionThread The [PostExecutionThread] whose io dispatcher runs the flow.
 */
class GetAssignDetails(
    private val repository: AssignDetailsRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<GetAssignDetails.Params, AssignDetails>(postExecutionThread.io) {
    /**
     * Same fields as AcceptAssign.Params but a separate type, passed in this order to
     * getAssignDetails.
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
     * @return A Flow that emits a `Result` object wrapping `AssignDetails`.
     */
    override fun execute(params: Params): Flow<Result<AssignDetails>> = flow {
        /**
         * getAssignDetails is evaluated as the emit argument, so the fetch finishes before
         * anything is emitted. A thrown error leaves the flow with no emission. Otherwise exactly
         * one Success is emitted and the flow completes. Each new collection fetches again.
         */
        emit(
            Result.Success(
                repository.getAssignDetails(
                    params.isArchtics,
                    params.eventId,
                    params.assignId
                )
            )
        )
    }
}

package com.dranotix.tickets.newarchitecture.assign.common.domain.usecase

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * A use case that reports its work as a flow of [Result]s: Loading first, then what [execute]
 * emits, or an Error when it throws. The work runs on [dispatcher].
 */
abstract class FlowUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {

    operator fun invoke(parameters: P): Flow<Result<R>> =
        execute(parameters)
            .onStart { emit(Result.Loading) }
            .catch { emit(Result.Error(it)) }
            .flowOn(dispatcher)

    protected abstract fun execute(parameters: P): Flow<Result<R>>
}

package com.dranotix.discoveryapi.usecase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case that runs on the given dispatcher; an exception other than cancellation becomes Resource.Error.
 */
abstract class SuspendUseCase<Request, Result>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    protected abstract suspend fun execute(parameter: Request): Resource<Result>

    suspend operator fun invoke(parameter: Request): Resource<Result> =
        try {
            withContext(coroutineDispatcher) {
                execute(parameter)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e)
        }
}

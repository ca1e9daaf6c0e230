/*
 * Base class for suspend use cases: invoke runs the subclass's execute on the injected dispatcher
 * and returns its Resource, turning any thrown Exception into Resource.Error.
 */
package com.dranotix.purchase.internal.usecase

import com.dranotix.purchase.internal.util.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class SuspendUseCase<Request, Result : Any>(
    private val coroutineDispatcher: CoroutineDispatcher
) {
    protected abstract suspend fun execute(parameter: Request): Resource<Result>
    suspend operator fun invoke(parameter: Request) =
        try {
            withContext(coroutineDispatcher) {
                execute(parameter)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates rather than being reported as
            // Resource.Error.
            throw e
        } catch (e: Exception) {
            Resource.Error(e)
        }
}

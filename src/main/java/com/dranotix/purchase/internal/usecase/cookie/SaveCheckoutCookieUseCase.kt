/*
 * Use case that saves access-token cookies through CookieRepository for a given market and
 * environment; callers go through SuspendUseCase.invoke, which runs this on the dispatcher.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.usecase.SuspendUseCase
import com.dranotix.purchase.internal.util.Resource
import kotlinx.coroutines.CoroutineDispatcher

internal class SaveCheckoutCookieUseCase(
    private val cookieRepository: CookieRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<SaveCheckoutCookieParams, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameter: SaveCheckoutCookieParams): Resource<Unit> {
        cookieRepository.saveAccessTokenCookies(
            environment = parameter.environment,
            tmMarketDomain = parameter.tmMarketDomain,
            accessToken = parameter.accessToken
        )
        // Success is returned only when the repository call returns normally; an exception it
        // throws becomes Resource.Error in the base invoke.
        return Resource.Success(Unit)
    }
}

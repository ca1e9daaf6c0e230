/*
 * Use case that passes a device verification token and market to CookieRepository.saveMFACookies,
 * run on the dispatcher given to SuspendUseCase.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.usecase.SuspendUseCase
import com.dranotix.purchase.internal.util.Resource
import kotlinx.coroutines.CoroutineDispatcher

internal class SaveMFACookieUseCase(
    private val cookieRepository: CookieRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<SaveMFACookieParams, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameter: SaveMFACookieParams): Resource<Unit> {
        cookieRepository.saveMFACookies(tmMarketDomain = parameter.tmMarketDomain, deviceVerificationToken = parameter.deviceVerificationToken)
        // Reached only when saving returns normally; otherwise the base invoke reports
        // Resource.Error.
        return Resource.Success(Unit)
    }
}

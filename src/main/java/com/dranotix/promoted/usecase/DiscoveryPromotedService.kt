/*
 * Public entry point, constructed only inside the module, that forwards a string parameter to the
 * promoted-ad use case and returns its result.
 */
package com.dranotix.promoted.usecase

import com.dranotix.promoted.usecase.promoted.GetPromotedAdResponseUseCase

class DiscoveryPromotedService internal constructor(
    private val promotedAdResponseUseCase: GetPromotedAdResponseUseCase,
) {
    suspend fun getPromotedAd(parameter: String) = promotedAdResponseUseCase(parameter)
}

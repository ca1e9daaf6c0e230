/*
 * Input for SaveCheckoutCookieUseCase: the market, environment and access token handed to the
 * cookie repository.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class SaveCheckoutCookieParams(
    val tmMarketDomain: TMMarketDomain,
    val environment: TMEnvironment,
    val accessToken: String
)

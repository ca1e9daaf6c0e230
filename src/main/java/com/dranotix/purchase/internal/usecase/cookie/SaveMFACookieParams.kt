/*
 * Input for SaveMFACookieUseCase: the market and device verification token.
 */
package com.dranotix.purchase.internal.usecase.cookie

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class SaveMFACookieParams(
    val tmMarketDomain: TMMarketDomain,
    val deviceVerificationToken: String
)

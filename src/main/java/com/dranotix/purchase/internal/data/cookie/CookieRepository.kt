/*
 * Defines suspending calls that store access-token and device-verification cookies for a market
 * domain.
 */
package com.dranotix.purchase.internal.data.cookie

import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain

internal interface CookieRepository {
    suspend fun saveAccessTokenCookies(
        environment: TMEnvironment,
        tmMarketDomain: TMMarketDomain,
        accessToken: String
    )

    /**
     * Unlike the access-token variant, this call takes no environment.
     */
    suspend fun saveMFACookies(
        tmMarketDomain: TMMarketDomain,
        deviceVerificationToken: String
    )
}

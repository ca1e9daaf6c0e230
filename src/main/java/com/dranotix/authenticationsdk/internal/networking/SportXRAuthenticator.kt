package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.configuration.domain.RefreshTokenContainer

import p30.b0_2
import p30.b_2
import p30.d0_2
import p30.f0

import v20.i_2
import v20.j0

class SportXRAuthenticator(
    private val coroutineScope: j0,
    private val configuration: TMApigeeConfig,
    private val refreshTokenContainer: RefreshTokenContainer
): b_2 {
        private suspend fun fetchRefreshToken(): Map<AuthSource, AuthToken>? {
            return refreshTokenContainer.refreshTokenWrapper?.refreshToken(configuration)
        }

    override fun authenticate(route: f0?, response: d0_2): b0_2? {
        val authenticationRequest = response.e1()
        // Only this method adds the RETRY header, so each request is refreshed at most once. A
        // second failure ends with null instead of looping.
        if(authenticationRequest.f().a("RETRY") != null) {
            return null
        } else {
            // Blocks the OkHttp thread until the token refresh has finished
            val refreshTokenInfo = i_2.e(coroutineScope.coroutineContext) {
                fetchRefreshToken()
            } ?: return null
            // If there is no refresh wrapper, no result, or no SPORTXR token, the method gives up
            // with null.
            val accessToken = refreshTokenInfo[AuthSource.SPORTXR] ?: return null
            return authenticationRequest.i().g("access-token-sportxr", accessToken.accessToken).g("RETRY", "false").b()
        }
    }
}

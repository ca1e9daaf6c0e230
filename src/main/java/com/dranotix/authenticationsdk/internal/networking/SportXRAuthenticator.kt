/*
 * Answers OkHttp authentication challenges by refreshing tokens and replaying the failed request
 * with a SportXR access token. authenticate blocks on the suspend refresh, reads the SPORTXR entry
 * from the returned map, and tags the replay with a RETRY header so that a second challenge stops
 * retrying.
 */
package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.configuration.domain.RefreshTokenContainer

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class SportXRAuthenticator(
    private val coroutineScope: CoroutineScope,
    private val configuration: TMApigeeConfig,
    private val refreshTokenContainer: RefreshTokenContainer
): Authenticator {
        private suspend fun fetchRefreshToken(): Map<AuthSource, AuthToken>? {
            // Null when no refresh wrapper is registered in the container.
            return refreshTokenContainer.refreshTokenWrapper?.refreshToken(configuration)
        }

    override fun authenticate(route: Route?, response: Response): Request? {
        val authenticationRequest = response.request
        // Any RETRY value counts, so an already replayed request gets null and OkHttp returns the
        // challenge response to the caller.
        if(authenticationRequest.header("RETRY") != null) {
            return null
        } else {
            // Blocks the OkHttp thread until the token refresh has finished
            val refreshTokenInfo = runBlocking(coroutineScope.coroutineContext) {
                fetchRefreshToken()
            } ?: return null
            val accessToken = refreshTokenInfo[AuthSource.SPORTXR] ?: return null
            return authenticationRequest.newBuilder().header("access-token-sportxr", accessToken.accessToken).header("RETRY", "false").build()
        }
    }
}

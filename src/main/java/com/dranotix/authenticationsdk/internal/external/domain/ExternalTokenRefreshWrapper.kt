/*
 * Refreshes access tokens by getting a new external token from a provider and logging in with it
 * again. refreshToken reads the stored ARCHTICS or HOST access token and turns the provider's
 * callbacks into a suspend call with a CompletableDeferred. It then passes the new token to
 * ExternalRepository and builds its result from what authRepository holds for each source.
 */
package com.dranotix.authenticationsdk.internal.external.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.external.ServerException
import com.dranotix.authenticationsdk.internal.external.ExternalTokenProvider
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import kotlinx.coroutines.CompletableDeferred

internal class ExternalTokenRefreshWrapper(
    private val externalTokenProvider: ExternalTokenProvider,
    private val authRepository: AuthRepository,
    private val apiKey: String,
    private val externalRepository: ExternalRepository
) : RefreshTokenWrapper {

    /**
     * Returns null when no access token is stored for the source. A missing expiration becomes 0,
     * and a stored expiration that is not a number makes toLong throw.
     */
    private fun retrieveAuthToken(authSource: AuthSource): Pair<AuthSource, AuthToken>? {
        val accessToken = authRepository.getAuthData(apiKey, authSource, AuthRepository.AuthType.ACCESS_TOKEN)
        var tokenExpirationTime: Long =
            authRepository.getAuthData(
                apiKey,
                authSource,
                AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION
            )?.toLong() ?: 0
        return accessToken
            ?.let { authToken ->
                authSource to
                    AuthToken(
                        authToken,
                        null,
                        null,
                        null,
                        false,
                        tokenExpirationTime,
                        false
                    )
            }
    }

    override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken> {
        // The ARCHTICS token is preferred over HOST; if neither is stored, the provider receives
        // an empty string.
        val token = authRepository.getAuthData(
            apiKey,
            AuthSource.ARCHTICS,
            AuthRepository.AuthType.ACCESS_TOKEN
        )
            ?: authRepository.getAuthData(
                apiKey,
                AuthSource.HOST,
                AuthRepository.AuthType.ACCESS_TOKEN
            )

        // The failure callback completes the deferred exceptionally, so await rethrows the
        // ServerException to the caller; any completion after the first is ignored.
        val deferred = CompletableDeferred<String>()
        externalTokenProvider.refresh(
            token.orEmpty(),
            { newToken: String ->
                deferred.complete(newToken)
            },
            { errorCode: Int, errorMessage: String? ->
                deferred.completeExceptionally(ServerException(errorCode, errorMessage))
            }
        )
        // Suspends until the provider calls the success or failure callback, with no timeout here.
        val externalToken = deferred.await()
        // The returned token is discarded, and a null backend list makes the login send "HOST" as
        // its auth source.
        externalRepository.loginWithExternalToken(null, externalToken, configuration)
        // Holds zero to two entries, one for each source that has a stored access token after the
        // login.
        val result = mutableMapOf<AuthSource, AuthToken>()
        retrieveAuthToken(AuthSource.ARCHTICS)?.let {
            result[it.first] = it.second
        }
        retrieveAuthToken(AuthSource.HOST)?.let {
            result[it.first] = it.second
        }
        return result
    }
}

/*
 * Both public calls build an OAuth-style form and share one request path. It runs on the IO
 * dispatcher, saves a successful token under ARCHTICS and returns it.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.federated.data.FederatedService
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Gets team (archtics) tokens for an email and password, or for a refresh token, and stores them.
 */
internal class FederatedTokenFetcher(
    private val service: FederatedService,
    private val authDataSaver: AuthDataSaver,
    private val apiKey: String
) {
    suspend fun fetchToken(email: String, password: String): AuthToken? =
        request(mapOf("grant_type" to "password", "username" to email, "password" to password))

    suspend fun refresh(refreshToken: String): AuthToken? =
        request(mapOf("grant_type" to "refresh_token", "refresh_token" to refreshToken))

    private suspend fun request(fields: Map<String, String>): AuthToken? = withContext(Dispatchers.IO) {
        try {
            // A non-2xx reply has a null body and so yields null, as does a reply without an
            // access token.
            val body = service.token(apiKey, fields).execute().body()
            val accessToken = body?.accessToken ?: return@withContext null
            // An absent expires_in is stored as 0, which the saver turns into an expiration of
            // now.
            AuthToken(accessToken, refreshToken = body.refreshToken, expiresIn = body.expiresIn ?: 0)
                .also { authDataSaver.save(AuthSource.ARCHTICS, it) }
        } catch (e: Exception) {
            // Network or parsing exceptions are logged and reported as null instead of being
            // thrown.
            Timber.e(e)
            null
        }
    }
}

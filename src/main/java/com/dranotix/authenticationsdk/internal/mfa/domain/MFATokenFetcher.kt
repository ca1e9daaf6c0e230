/*
 * Requests a widget token for a member on the IO dispatcher, authenticating with the stored access
 * token.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fetches the token that opens the verification widget for a member; null on failure.
 */
internal class MFATokenFetcher(
    private val service: MFAService,
    private val authRepository: AuthRepository,
    private val apiKey: String
) {
    suspend fun fetchToken(language: String, memberId: String): String? = withContext(Dispatchers.IO) {
        // The HOST access token is preferred and ARCHTICS is the fallback; with neither, an empty
        // header value is sent.
        val accessToken = authRepository.getAuthData(apiKey, AuthSource.HOST, AuthRepository.AuthType.ACCESS_TOKEN)
            ?: authRepository.getAuthData(apiKey, AuthSource.ARCHTICS, AuthRepository.AuthType.ACCESS_TOKEN)
            ?: ""
        // A non-2xx reply or a missing token field gives null; exceptions are logged and also give
        // null.
        try {
            service.token(apiKey, accessToken, mapOf("member_id" to memberId, "lang" to language))
                .execute().body()?.token
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}

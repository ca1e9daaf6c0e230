/*
 * Serves as the base of the login and refresh repositories. Each subclass builds its own form
 * fields and hands them to requestToken, which posts them with the consumer key as the API key
 * header and maps the reply to an AuthToken.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.dranotix.authenticationsdk.AuthToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the token endpoint for tokens; null when the server refuses or cannot be reached.
 */
internal open class ModernAccountsTokenRepository(
    private val service: ModernAccountsService,
    private val consumerKey: String
) {
    /**
     * The blocking execute runs on the IO dispatcher so that callers may use any coroutine
     * context.
     */
    protected suspend fun requestToken(fields: Map<String, String>): AuthToken? = withContext(Dispatchers.IO) {
        try {
            val response = service.token(consumerKey, fields).execute()
            val body = response.body()
            val accessToken = body?.accessToken
            // A success status with a blank or missing access token still counts as a failure. For
            // example, a 200 reply with "access_token": "" gives null.
            if (!response.isSuccessful || accessToken.isNullOrBlank()) {
                null
            } else {
                // Optional tokens and the HMAC id pass through as null when they are absent.
                // Missing flags become false and a missing expiry becomes 0.
                AuthToken(
                    accessToken = accessToken,
                    refreshToken = body.refreshToken,
                    idToken = body.idToken,
                    hmacUserId = body.hmacUserId,
                    doNotSell = body.doNotSell ?: false,
                    expiresIn = body.expiresIn ?: 0,
                    shouldLinkAccounts = body.linkAccounts ?: false
                )
            }
        } catch (e: Exception) {
            // Any exception, from the network or from parsing, is logged and turned into null.
            Timber.e(e)
            null
        }
    }
}

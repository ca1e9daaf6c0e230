/*
 * Writes each part of a token as a separate repository entry keyed by API key, source and type.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthType
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Stores the tokens of a login or a refresh under the API key and the backend.
 */
internal class AuthDataSaver(
    private val authRepository: AuthRepository,
    @Qualifiers.ApiKey private val consumerKey: String
) {
    fun save(source: AuthSource, authToken: AuthToken) {
        authRepository.saveAuthData(consumerKey, source, AuthType.ACCESS_TOKEN, authToken.accessToken)
        // Refresh, id and HMAC entries are written only when present, so a null leaves any earlier
        // stored value in place.
        authToken.refreshToken?.let { authRepository.saveAuthData(consumerKey, source, AuthType.REFRESH_TOKEN, it) }
        authToken.idToken?.let { authRepository.saveAuthData(consumerKey, source, AuthType.ID_TOKEN, it) }
        authToken.hmacUserId?.let { authRepository.saveAuthData(consumerKey, source, AuthType.HMAC_ID, it) }
        // The do-not-sell flag is stored as the text true or false.
        authRepository.saveAuthData(consumerKey, source, AuthType.DO_NOT_SELL, authToken.doNotSell.toString())
        // The expiration is kept as epoch seconds (UTC), the form getTokenExpirationDate reads.
        val expiration = LocalDateTime.now().plusSeconds(authToken.expiresIn).toEpochSecond(ZoneOffset.UTC)
        // With expiresIn 3600, the stored value is the current local clock time plus one hour,
        // converted to epoch seconds as if it were UTC.
        authRepository.saveAuthData(consumerKey, source, AuthType.ACCESS_TOKEN_EXPIRATION, expiration)
    }
}

package com.dranotix.authenticationsdk

import com.dranotix.authenticationsdk.internal.external.TMAuthToken

/**
 * Tokens of one backend as a login or a refresh returns them. expiresIn is in seconds;
 * shouldLinkAccounts is set when the server asks to link the backend's other accounts.
 */
data class AuthToken(
    val accessToken: String,
    val refreshToken: String? = null,
    val idToken: String? = null,
    val hmacUserId: String? = null,
    val doNotSell: Boolean = false,
    val expiresIn: Long = 0,
    val shouldLinkAccounts: Boolean = false
) {
    internal fun toTMAuthToken(): TMAuthToken = TMAuthToken(accessToken, idToken, hmacUserId, doNotSell)

    companion object {
        fun fromSportXRToken(token: SportXRToken): AuthToken = AuthToken(
            accessToken = token.accessToken,
            refreshToken = token.refreshToken,
            idToken = token.idToken,
            expiresIn = token.expiresAt
        )
    }
}

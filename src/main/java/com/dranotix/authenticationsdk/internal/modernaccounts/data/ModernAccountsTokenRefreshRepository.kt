/*
 * Sends a refresh_token grant to the shared token endpoint through the parent's requestToken.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.dranotix.authenticationsdk.AuthToken

internal class ModernAccountsTokenRefreshRepository(
    service: ModernAccountsService,
    consumerKey: String
) : ModernAccountsTokenRepository(service, consumerKey) {
    /**
     * Sends the same fields as the code exchange, minus code, redirect URI and quick_login. A null
     * result means the refresh was refused or failed, and the caller gets no new token.
     */
    suspend fun refreshToken(
        refreshToken: String,
        backend: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String
    ): AuthToken? = requestToken(
        mapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to refreshToken,
            "backend" to backend,
            "lang" to language,
            "client_id" to clientId,
            "placement_id" to placementId,
            "integrator_id" to integratorId
        )
    )
}

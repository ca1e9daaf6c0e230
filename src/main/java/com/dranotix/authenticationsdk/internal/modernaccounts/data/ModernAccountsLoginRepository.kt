/*
 * Sends an authorization_code grant through the parent's requestToken, which runs the call on the
 * IO dispatcher and returns null on a refusal or a failure.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.dranotix.authenticationsdk.AuthToken

/**
 * Exchanges the authorization code of the login page for tokens.
 */
internal class ModernAccountsLoginRepository(
    service: ModernAccountsService,
    consumerKey: String
) : ModernAccountsTokenRepository(service, consumerKey) {
    /**
     * Every argument becomes a form field exactly as given. quickLogin is sent as the text "true"
     * or "false", and empty placement or integrator ids are still sent as empty fields.
     */
    suspend fun exchangeCode(
        code: String,
        redirectUri: String,
        backend: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        quickLogin: Boolean
    ): AuthToken? = requestToken(
        mapOf(
            "grant_type" to "authorization_code",
            "code" to code,
            "redirect_uri" to redirectUri,
            "backend" to backend,
            "lang" to language,
            "client_id" to clientId,
            "placement_id" to placementId,
            "integrator_id" to integratorId,
            "quick_login" to quickLogin.toString()
        )
    )
}

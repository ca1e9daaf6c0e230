/*
 * Chooses the OkHttp authenticator for the configured login flow once, at construction. Each
 * authenticator gets the scope and the configuration, and only SportXR also gets the refresh token
 * container.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.configuration.domain.RefreshTokenContainer
import com.dranotix.authenticationsdk.internal.networking.FederatedAuthenticator
import com.dranotix.authenticationsdk.internal.networking.ModernAccountsAuthenticator
import com.dranotix.authenticationsdk.internal.networking.SportXRAuthenticator
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator

/**
 * The authenticator that refreshes tokens on a 401, for the configured login flow.
 */
internal class AuthenticatorProvider(
    configuration: TMApigeeConfig,
    coroutineScope: CoroutineScope,
    refreshTokenContainer: RefreshTokenContainer
) {
    /**
     * The when is used as an expression with no else branch, so a new LoginFlow value fails
     * compilation until it is handled here.
     */
    val authenticator: Authenticator = when (configuration.base.loginFlow) {
        // OkHttp calls an authenticator on a 401 reply so the request can be retried with new
        // credentials.
        LoginFlow.SportXR -> SportXRAuthenticator(coroutineScope, configuration, refreshTokenContainer)
        LoginFlow.Federated -> FederatedAuthenticator(coroutineScope, configuration)
        LoginFlow.ModernAccounts -> ModernAccountsAuthenticator(coroutineScope, configuration)
    }
}

/*
 * Refreshes the archtics token. A component built fresh on every call supplies the stored refresh
 * token, and its fetcher exchanges that token and saves the result.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.di.FederatedComponent
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

internal class FederatedTokenRefreshWrapper(
    private val builder: FederatedComponent.RefreshComponent.Builder
) : RefreshTokenWrapper {
    /**
     * The configuration argument is not read.
     */
    override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken>? {
        val component = builder.build()
        // With no stored refresh token there is nothing to exchange, so the result is null without
        // a network call.
        val refreshToken = component.authRepository.getAuthData(
            component.apiKey, AuthSource.ARCHTICS, AuthRepository.AuthType.REFRESH_TOKEN
        ) ?: return null
        return component.tokenFetcher.refresh(refreshToken)?.let { mapOf(AuthSource.ARCHTICS to it) }
    }
}

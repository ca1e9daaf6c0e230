/*
 * Refreshes the backends one at a time, in the order archtics, host, MFX. Each goes through a
 * refresher that the component builds from that backend's account data. The results are collected
 * into one map keyed by backend.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

/**
 * Refreshes the tokens of every configured backend; a backend whose refresh fails is left out.
 */
internal class ModernAccountsTokenRefreshWrapper(
    private val component: ModernAccountsComponent
) : RefreshTokenWrapper {
    override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken> {
        // A missing locale sends an empty language.
        val language = configuration.base.localeString ?: ""
        val result = mutableMapOf<AuthSource, AuthToken>()
        // The calls run one after another, not in parallel. With no account configuration the map
        // stays empty.
        configuration.modernAccounts?.let { accounts ->
            accounts.archtics?.let { data ->
                component.tokenRefresh(data).refreshToken(AuthSource.ARCHTICS, language)?.let { result[AuthSource.ARCHTICS] = it }
            }
            accounts.host?.let { data ->
                component.tokenRefresh(data).refreshToken(AuthSource.HOST, language)?.let { result[AuthSource.HOST] = it }
            }
            accounts.mfx?.let { data ->
                component.tokenRefresh(data).refreshToken(AuthSource.MFX, language)?.let { result[AuthSource.MFX] = it }
            }
        }
        // The keys are only the backends whose refresh returned a token. For example, with
        // archtics and host configured and host returning null, the map holds only ARCHTICS.
        return result
    }
}

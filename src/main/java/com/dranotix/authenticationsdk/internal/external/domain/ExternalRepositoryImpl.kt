/*
 * Trades an external token for access tokens, saves every returned source and token pair through
 * AuthDataSaver, and returns one token. Request fields come from the first backend service and the
 * configuration, and the ARCHTICS token is chosen before the HOST token.
 */
package com.dranotix.authenticationsdk.internal.external.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.BackendService
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalDataSource
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver

internal class ExternalRepositoryImpl(
    private val externalDataSource: ExternalDataSource,
    private val authDataSaver: AuthDataSaver
) : ExternalRepository {

    override suspend fun loginWithExternalToken(
        backendServices: List<BackendService>?,
        externalToken: String,
        config: TMApigeeConfig
    ): String? {
        // Each field falls back in order: archtics settings, then host settings, then a constant.
        // For example, a null archtics clientId with a host clientId of "c1" sends "c1".
        // AuthSource.valueOf throws if a returned source name matches no enum constant.
        val authResponse = externalDataSource.loginWithExternalToken(
            backendServices?.firstOrNull()?.authSource?.name ?: "HOST",
            config.base.localeString ?: "en-US",
            config.modernAccounts?.archtics?.clientId ?: config.modernAccounts?.host?.clientId ?: "",
            config.modernAccounts?.archtics?.placementId ?: config.modernAccounts?.host?.placementId ?: "teamOnlyLogin",
            config.modernAccounts?.archtics?.integratorId ?: config.modernAccounts?.host?.integratorId ?: "",
            externalToken,
            config.createExternalGuestUser ?: false
        ).map { (source, accessToken) -> AuthSource.valueOf(source) to AuthToken(accessToken) }
        authResponse.forEach {
            authDataSaver.save(it.first, it.second)
        }
        var backendService =
            authResponse.find { authPair -> authPair.first == AuthSource.ARCHTICS }

        // A missing ARCHTICS pair or a null ARCHTICS token selects HOST instead; if neither
        // exists, null is returned.
        if (backendService?.second?.accessToken == null) {
            backendService =
                authResponse.find { authPair -> authPair.first == AuthSource.HOST }
        }
        return backendService?.second?.accessToken
    }

}

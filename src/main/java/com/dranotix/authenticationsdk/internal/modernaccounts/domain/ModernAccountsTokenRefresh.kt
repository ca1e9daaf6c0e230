/*
 * Refreshes the token of one auth source. It reads the refresh token stored for that source under
 * the API key, asks the refresh repository for a new AuthToken, and saves that token through
 * AuthDataSaver. The source's string form is sent as its label, and null placement or integrator
 * ids become empty strings.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthType.REFRESH_TOKEN
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository

internal class ModernAccountsTokenRefresh(
    private val authRepository: AuthRepository,
    private val refreshRepository: ModernAccountsTokenRefreshRepository,
    private val authDataSaver: AuthDataSaver,
    @Qualifiers.ApiKey private val consumerKey: String,
    private val data: ModernAccountsData
) {

    suspend fun refreshToken(source: AuthSource, language: String): AuthToken? {
        // A missing refresh token is sent as an empty string rather than skipping the request. A
        // null result from the repository is returned without saving anything.
        return refreshRepository.refreshToken(
            authRepository.getAuthData(consumerKey, source, REFRESH_TOKEN)?: "",
            source.toString(),
            language,
            data.clientId,
            data.placementId ?: "",
            data.integratorId ?: ""
        )?.also { authToken -> authDataSaver.save(source, authToken) }
    }
}

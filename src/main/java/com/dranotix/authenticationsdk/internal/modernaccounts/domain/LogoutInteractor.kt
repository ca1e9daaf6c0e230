/*
 * Sends a remote logout for one modern-accounts source, using the access token stored for that
 * source under the API key. The three implementations are identical except for the AuthSource they
 * read the token with and the source label they send. Each returns the repository's Boolean
 * unchanged. A missing token, placement id or integrator id is sent as an empty string instead of
 * stopping the call, so the repository decides what an empty value means.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthType.ACCESS_TOKEN
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository

internal interface LogoutInteractor {
    suspend fun logout(language: String): Boolean

    class LogoutInteractorArchtics(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : LogoutInteractor {

        override suspend fun logout(language: String): Boolean {
            // Arguments go in the order token, source label, language, client id, placement id,
            // integrator id, and all three implementations keep that order.
            return logoutRepository.logout(
                authRepository.getAuthData(consumerKey, AuthSource.ARCHTICS, ACCESS_TOKEN) ?: "",
                "ARCHTICS",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: ""
            )
        }
    }

    class LogoutInteractorHost(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : LogoutInteractor {

        override suspend fun logout(language: String): Boolean {
            // The label "HOST" and AuthSource.HOST must stay paired, or a token from one source
            // would be sent under another source's label.
            return logoutRepository.logout(
                authRepository.getAuthData(consumerKey, AuthSource.HOST, ACCESS_TOKEN) ?: "",
                "HOST",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: ""
            )
        }
    }

    class LogoutInteractorMfx(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String
    ) : LogoutInteractor {

        override suspend fun logout(language: String): Boolean {
            // The label sent is "MICROFLEX" while the token is read with AuthSource.MFX, so the
            // label does not come from the enum here.
            return logoutRepository.logout(
                authRepository.getAuthData(consumerKey, AuthSource.MFX, ACCESS_TOKEN) ?: "",
                "MICROFLEX",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: ""
            )
        }
    }
}

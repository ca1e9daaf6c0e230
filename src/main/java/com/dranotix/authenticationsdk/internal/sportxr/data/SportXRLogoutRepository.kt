/*
 * Ends the SportXR session by reading the stored ID token for the consumer key and calling
 * connect/endsession with it as id_token_hint and the optional redirect as
 * post_logout_redirect_uri. logout reports the outcome as a Boolean instead of throwing.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import retrofit2.http.GET
import retrofit2.http.Query
import timber.log.Timber

internal interface SportXRLogoutRepository {
    suspend fun logout(): Boolean

    class Impl(
        private val service: Service,
        private val authRepository: AuthRepository,
        @Qualifiers.ApiKey private val consumerKey: String,
        private val redirectScheme: String?,
    ) : SportXRLogoutRepository {
        override suspend fun logout(): Boolean {
            val idToken = authRepository.getAuthData(
                consumerKey,
                source = AuthSource.SPORTXR,
                authType = AuthRepository.AuthType.ID_TOKEN
            )
            // Returns true once the request completes without throwing; any exception is logged
            // and reported as false.
            return try {
                service.logout(idToken ?: "", redirectScheme)
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    interface Service {
        @GET("connect/endsession")
        suspend fun logout(
            @Query("id_token_hint") idTokenHint: String,
            @Query("post_logout_redirect_uri") logoutRedirectUri: String?
        )
    }
}

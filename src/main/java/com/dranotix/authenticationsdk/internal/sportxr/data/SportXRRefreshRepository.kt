/*
 * Refreshes SportXR credentials with the stored refresh token. Impl reads that token from
 * AuthRepository for the injected consumer key, builds a refresh_token grant form, posts it to
 * connect/token through the Retrofit Service and maps the reply with AuthToken.fromSportXRToken.
 * The result is null when no refresh token is stored, when the server returns no body, or when the
 * request throws.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.SportXRToken
import com.dranotix.authenticationsdk.internal.di.Qualifiers
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.buildUrlPath
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import timber.log.Timber

internal interface SportXRRefreshRepository {
    suspend fun refreshToken(): AuthToken?

    class Impl(
        private val service: Service,
        @Qualifiers.ApiKey private val consumerKey: String,
        private val authRepository: AuthRepository,
        private val sportXR: SportXR
    ) : SportXRRefreshRepository {
        // The let chain short-circuits: if no refresh token is stored, no request is made and the
        // function returns null.
        override suspend fun refreshToken() = authRepository.getAuthData(
            consumerKey,
            source = AuthSource.SPORTXR,
            authType = AuthRepository.AuthType.REFRESH_TOKEN
        )?.let { refreshToken ->
            LinkedHashMap<String, String>().apply {
                put("grant_type", "refresh_token")
                put("refresh_token", refreshToken)
                // The lookup above uses the injected consumerKey, while client_id comes from the
                // SportXR settings and is left out when they have none.
                sportXR.consumerKey?.let { put("client_id", it) }
            }.buildUrlPath().toRequestBody("text/plain".toMediaType()).let { data ->
                try {
                    service.refreshToken(data)?.let {
                        AuthToken.fromSportXRToken(it)
                    }
                } catch (ex: Exception) {
                    // The failure is logged and becomes null, so callers see the same result as
                    // when no token is stored.
                    Timber.e(ex)
                    null
                }
            }
        }
    }

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("connect/token")
        suspend fun refreshToken(
            @Body body: RequestBody?,
        ): SportXRToken?
    }
}

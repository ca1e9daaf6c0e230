/*
 * Exchanges an authorization code and its PKCE code verifier for a token at connect/token. Impl
 * builds the form fields from the code and the SportXR settings, serializes them with
 * buildUrlPath, posts them through the Retrofit Service and maps the reply with
 * AuthToken.fromSportXRToken. A null response gives a null result, and so does any exception,
 * which is logged first.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.SportXRToken
import com.dranotix.authenticationsdk.internal.sportxr.domain.buildUrlPath
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import timber.log.Timber

interface SportXRLoginRepository {
    suspend fun fetchToken(code: String, codeVerifier: String): AuthToken?

    class Impl(
        private val service: Service,
        private val sportXR: SportXR
    ) : SportXRLoginRepository {
        override suspend fun fetchToken(code: String, codeVerifier: String) =
            LinkedHashMap<String, String>().apply {
                put("grant_type", "authorization_code")
                put("code", code)
                // redirect_uri and client_id are sent only when the SportXR settings define them;
                // the redirect scheme is URL-encoded as UTF-8 before it is stored.
                sportXR.redirectScheme?.let { put("redirect_uri", URLEncoder.encode(it, "utf-8")) }
                sportXR.consumerKey?.let { put("client_id", it) }
                put("code_verifier", codeVerifier)
            }.buildUrlPath().toRequestBody("text/plain".toMediaType()).let { data ->
                try {
                    service.exchangeToken(data)?.let {
                        AuthToken.fromSportXRToken(it)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    null
                }
            }
    }

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("connect/token")
        suspend fun exchangeToken(
            @Body body: RequestBody?,
        ): SportXRToken?
    }
}

/*
 * Sends the external login form on the IO dispatcher, blocking on execute, and maps the reply into
 * pairs of backend name and access token.
 */
package com.dranotix.authenticationsdk.internal.external.data.datasources

import com.dranotix.authenticationsdk.internal.external.NewUserException
import com.dranotix.authenticationsdk.internal.external.ServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs in with an external token: pairs of backend name and access token. A 404 means the
 * identity has no account yet.
 */
internal class ExternalRemoteDataSource(
    private val service: ExternalLoginService,
    private val apiKey: String,
    private val deviceId: String
) : ExternalDataSource {
    override suspend fun loginWithExternalToken(
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        externalToken: String,
        createExternalGuestUser: Boolean
    ): List<Pair<String, String>> = withContext(Dispatchers.IO) {
        // The guest flag is sent as the text true or false.
        val response = service.login(
            apiKey,
            deviceId,
            mapOf(
                "backend" to backendType,
                "lang" to language,
                "client_id" to clientId,
                "placement_id" to placementId,
                "integrator_id" to integratorId,
                "external_token" to externalToken,
                "create_guest_user" to createExternalGuestUser.toString()
            )
        ).execute()
        // The 404 check comes first because a 404 is also unsuccessful; it means a new user rather
        // than a server error. Any other non-2xx status becomes a ServerException with its code
        // and message.
        when {
            response.code() == 404 -> throw NewUserException(response.message())
            !response.isSuccessful -> throw ServerException(response.code(), response.message())
        }
        // A null body gives an empty list, and entries missing either field are skipped, so
        // [{backend: a, access_token: t}, {backend: b}] yields [(a, t)].
        response.body().orEmpty().mapNotNull { token ->
            val backend = token.backend ?: return@mapNotNull null
            val accessToken = token.accessToken ?: return@mapNotNull null
            backend to accessToken
        }
    }
}

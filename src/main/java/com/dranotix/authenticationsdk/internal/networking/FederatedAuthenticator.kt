/*
 * Lets OkHttp retry a request that got an auth challenge: the federated tokens are refreshed once,
 * and the request is resent with a new Archtics access token. The refresh component is looked up
 * by the request's X-API-Key value in SingletonComponentProvider.componentsMap. The refresh runs
 * synchronously on OkHttp's calling thread, and a RETRY header marks the resent request.
 */
package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.di.FederatedComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class FederatedAuthenticator(
    private val coroutineScope: CoroutineScope,
    private val configuration: TMApigeeConfig
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // RETRY being present, whatever its value, means this request was already resent once;
        // returning null makes OkHttp hand the failed response back to the caller.
        if (request.header("RETRY") != null) {
            return null
        }
        // runBlocking blocks the network thread until the refresh returns; a null map or a missing
        // ARCHTICS entry returns null, so no retry happens.
        val refreshToken = runBlocking(coroutineScope.coroutineContext) {
            fetchRefreshToken(request.header("X-API-Key").orEmpty())
        }?.get(AuthSource.ARCHTICS) ?: return null

        return request.newBuilder()
            .header("Access-Token-Archtics", refreshToken.accessToken)
            .header("RETRY", "false")
            .build()
    }

    private suspend fun fetchRefreshToken(apiKey: String): Map<AuthSource, AuthToken>? {
        // A missing key or a component of another type is logged and yields null rather than
        // throwing.
        val federatedComponent = SingletonComponentProvider.componentsMap[apiKey] as? FederatedComponent
            ?: kotlin.run {
                Timber.e("ParentComponent is wrong configured")
            return null
        }
        return FederatedTokenRefreshWrapper(federatedComponent.refreshComponentBuilder()).refreshToken(configuration)
    }
}

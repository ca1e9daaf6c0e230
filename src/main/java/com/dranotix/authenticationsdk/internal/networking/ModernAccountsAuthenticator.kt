/*
 * Lets OkHttp recover from an auth challenge by refreshing the modern-accounts tokens and
 * resending the request once with new Host and Archtics access tokens. The refresh component is
 * found by the request's X-API-Key in SingletonComponentProvider.componentsMap, and the refresh
 * runs blocking on OkHttp's thread. Only token headers that the failed request already carried are
 * replaced. A RETRY header stops any further attempt.
 */
package com.dranotix.authenticationsdk.internal.networking

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.di.SingletonComponentProvider
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class ModernAccountsAuthenticator(
    private val coroutineScope: CoroutineScope,
    private val configuration: TMApigeeConfig
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // A request already marked with RETRY, whatever its value, is not resent; returning null
        // tells OkHttp to stop and return the failed response.
        if (request.header("RETRY") != null) {
            return null
        }

        val refreshToken = runBlocking(coroutineScope.coroutineContext) {
            fetchRefreshToken(request.header("X-API-Key").orEmpty())
        }

        // The resent request keeps every original header. Each token header below is overwritten
        // only if the request had it and the refresh map holds that source; for example, a request
        // with only Access-Token-Archtics gets a new Archtics token and no Host header.
        val newRequest = request.newBuilder()
        if (request.header("Access-Token-Host") != null && refreshToken != null) {
            refreshToken[AuthSource.HOST]?.let { token ->
                newRequest.header("Access-Token-Host", token.accessToken)
            }
        }
        if (request.header("Access-Token-Archtics") != null && refreshToken != null) {
            refreshToken[AuthSource.ARCHTICS]?.let { token ->
                newRequest.header("Access-Token-Archtics", token.accessToken)
            }
        }
        // Built even when the refresh returned null, so one more attempt goes out with the
        // original tokens plus the RETRY marker.
        return newRequest.header("RETRY", "false").build()
    }

    private suspend fun fetchRefreshToken(apiKey: String): Map<AuthSource, AuthToken>? {
        // A missing key or a component of another type is logged and yields null, which leaves the
        // token headers as they were.
        val parentComponent = SingletonComponentProvider.componentsMap[apiKey] as? ModernAccountsComponent ?: kotlin.run {
            Timber.e("ParentComponent configured wrong")
            return null
        }
        return ModernAccountsTokenRefreshWrapper(parentComponent.modernAccountsRefreshTokenComponent()).refreshToken(
            configuration
        )
    }
}

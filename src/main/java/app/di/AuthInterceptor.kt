package app.di

import app.core2.SessionProvider
import backend.BackendName
import http.Request
import http.Response
import interceptor.Chain
import interceptor.Interceptor
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * AuthInterceptor adds the X-Authorization bearer header to requests.
 * The token for the CLUB_1909_AX2 backend is read from the SessionProvider while holding a mutex.
 * In case of 401 responses the stored token is reset, the provider's current flow is awaited until it emits false,
 * the token is read again and the request is executed once more with it.
 */
class AuthInterceptor(
    private val authenticationServiceBridge: SessionProvider
) : Interceptor {
    private val refreshMutex = Mutex()

    override suspend fun intercept(request: Request, chain: Chain): Response {
        val token = refreshMutex.withLock {
            authenticationServiceBridge.create(BackendName.CLUB_1909_AX2).first()?.token()
    }

        val response = chain.proceed(request.addBearerHeader(token))

        if (response.statusCode() != 401) {
            return response
        }

        val newToken = refreshMutex.withLock {
            authenticationServiceBridge.reset()
            authenticationServiceBridge.current.filterNot { it }.first()
            authenticationServiceBridge.create(BackendName.CLUB_1909_AX2).first()?.token()
        }

        return chain.proceed(request.addBearerHeader(newToken))
    }

    private fun Request.addBearerHeader(token: String?): Request =
        newBuilder().addHeader(AUTH_TOKEN_HEADER_KEY, "$AUTH_TYPE $token").build()

    companion object {
        private const val AUTH_TOKEN_HEADER_KEY = "X-Authorization"
        private const val AUTH_TYPE = "Bearer"
    }
}

package app.di

import app.core2.SessionProvider
import backend.AuthToken
import com.apollographql.apollo3.api.http.HttpRequest as Request
import com.apollographql.apollo3.api.http.HttpResponse as Response
import com.apollographql.apollo3.network.http.HttpInterceptor as Interceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain as Chain
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ticketing2.TicketProvider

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
            (authenticationServiceBridge.create(TicketProvider.CLUB_1909_AX2).first<Any?>() as AuthToken?)?.token()
    }

        val response = chain.proceed(request.addBearerHeader(token))

        if (response.statusCode != 401) {
            return response
        }

        val newToken = refreshMutex.withLock {
            authenticationServiceBridge.reset()
            authenticationServiceBridge.current.filterNot<Any?> { it as Boolean }.first()
            (authenticationServiceBridge.create(TicketProvider.CLUB_1909_AX2).first<Any?>() as AuthToken?)?.token()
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

package app.di

import app.core2.SessionSource
import com.apollographql.apollo3.api.http.HttpRequest as Request
import com.apollographql.apollo3.api.http.HttpResponse as Response
import com.apollographql.apollo3.network.http.HttpInterceptor as Interceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain as Chain
import kotlinx.coroutines.flow.first

/**
 * LanguageInterceptor adds the Accept-Language header to requests.
 * The language is read from the settings bridge; an empty or missing value adds no header.
 */
class LanguageInterceptor(
    private val settingsServiceBridge: SessionSource
): Interceptor {
    override suspend fun intercept(request: Request, chain: Chain): Response {

        var builder = request.newBuilder()

        val language = (settingsServiceBridge.source().first<Any?>() as String?)?.takeIf { it.isNotEmpty() }

        if (language != null) {
            builder = builder.addHeader(I18N_HEADER_KEY, language)
        }

        return chain.proceed(
            request = builder.build()
        )
    }

    companion object {
        private const val I18N_HEADER_KEY = "Accept-Language"
    }
}

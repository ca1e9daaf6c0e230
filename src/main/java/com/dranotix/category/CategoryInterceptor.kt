package com.dranotix.category

import com.dranotix.discoveryapi.ApiEndPointProvider
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Request interceptor that points the configuration request at the web endpoint host
 * and adds the platform and user-agent headers
 */
class CategoryInterceptor(
    private val endPointProvider: ApiEndPointProvider,
    private val apiUserAgentProvider: ApiUserAgentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only the host changes; the scheme, path and query built by Retrofit are kept.
        val httpUrl: HttpUrl = request.url.newBuilder()
            .host(endPointProvider.webEndpoint)
            .build()

        // header() replaces any existing value; a null user agent is sent as an empty string.
        val finalRequest = request.newBuilder()
            .url(httpUrl)
            .header("X-Tmplatform", "global")
            .header("user-agent", apiUserAgentProvider.userAgentString ?: "")
            .build()

        return chain.proceed(finalRequest)
    }
}

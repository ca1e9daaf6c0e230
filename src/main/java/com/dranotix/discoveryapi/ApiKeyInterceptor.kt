package com.dranotix.discoveryapi

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class ApiKeyInterceptor(
    private val apikeyProvider: ApiKeyProvider,
    private val endPointProvider: ApiEndPointProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        // Each request goes to the current market's discovery host (or the test server), whatever
        // host it was built with. Path and existing query are kept.
        val testServer = ApiEndPointProvider.testServer?.toHttpUrl()
        val requestUrl = original.url
            .newBuilder()
            .apply { testServer?.let { scheme(it.scheme).port(it.port) } }
            .host(testServer?.host ?: endPointProvider.discoveryEndpoint)
            .addQueryParameter("apikey", apikeyProvider.apiKey)
            .build()
        val newUrl = request
            .url(requestUrl)
            .build()
        return chain.proceed(newUrl)
    }
}

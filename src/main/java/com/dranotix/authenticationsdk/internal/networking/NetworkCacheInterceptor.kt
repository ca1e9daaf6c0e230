/*
 * Rewrites each network response's caching headers so OkHttp's cache can store it, unless the
 * request set its own Cache-Control.
 */
package com.dranotix.authenticationsdk.internal.networking

import okhttp3.Interceptor
import okhttp3.Response

class NetworkCacheInterceptor(private val shouldCache: Boolean = true) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val responseBuilder = originalResponse.newBuilder()

        if (chain.request().header("Cache-Control") == null) {
            // With shouldCache true this gives "public, max-age=300", five minutes; with false it
            // is just "public".
            val cacheControl =
                "public" + if (shouldCache) ", max-age=${5 * 60}" else ""
            responseBuilder.header("Cache-Control", cacheControl)
        }

        return responseBuilder
            .removeHeader("Pragma")
            .build()
    }
}

/*
 * OkHttp interceptor that checks connectivity on each request and, when the device is offline,
 * rewrites the request to accept only a cached response of any age; online requests pass through
 * unchanged.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val hasInternetAccess = NetworkUtils.isInternetConnected(context)
        if (!hasInternetAccess) {
            // Offline: serve from the cache regardless of how stale the entry is
            request = request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=2147483647")
                .removeHeader("Pragma")
                .build()
        }
        // With only-if-cached and no usable entry, OkHttp answers with a 504 rather than touching
        // the network.
        return chain.proceed(request)
    }
}

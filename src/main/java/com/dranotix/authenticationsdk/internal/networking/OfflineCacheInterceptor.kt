package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import p30.d0_2
import p30.w_2

class OfflineCacheInterceptor(val context: Context) : w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        var request = chain.request()
        val hasInternetAccess = NetworkUtils.isInternetConnected(context)
        // When online, the request passes through unchanged; cache headers are rewritten only
        // while offline.
        if (!hasInternetAccess) {
            // Offline: serve from the cache regardless of how stale the entry is
            request = request.i()
                .g("Cache-Control", "public, only-if-cached, max-stale=2147483647")
                .k("Pragma")
                .b()
        }
        return chain.a(request)
    }
}

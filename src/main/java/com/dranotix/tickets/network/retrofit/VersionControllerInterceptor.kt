/*
 * Rewrites the API version in the URL of secure-ticket requests before they are sent and leaves
 * all other requests untouched.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

internal class VersionControllerInterceptor : Interceptor {

    companion object {
        @Deprecated("")
        const val GET_TICKETS_ENDPOINT = "events/securetickets/"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // If a version control has to be done, modify it here
        if (request.url.toString().contains(GET_TICKETS_ENDPOINT)) {
            // Every "/v1/" in the URL becomes "/v2/", for example ".../v1/events/securetickets/7"
            // becomes ".../v2/events/securetickets/7", and if the result does not parse, the
            // original URL is kept.
            val newUrl = request.url.toString().replace("/v1/", "/v2/")
            request = request.newBuilder()
                .url(newUrl.toHttpUrlOrNull() ?: request.url)
                .build()
        }
        return chain.proceed(request)
    }
}

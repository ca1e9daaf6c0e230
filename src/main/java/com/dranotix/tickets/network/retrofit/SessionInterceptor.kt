/*
 * Adds the user's session credentials to each request, choosing between the Archtics and host
 * token sets by a marker header on the request.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor(private val data: Data) : Interceptor {
    /**
     * Holds both token sets, and SportXRInterceptor also reads hostToken from it.
     */
    data class Data(
        val hostToken: String,
        val archticsToken: String,
        val memberId: String,
        val hostEmail:String,
        val archticsEmail:String
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        /**
         * Only the exact value "true" selects the Archtics set, and any other value or a missing
         * header falls through to the host set.
         */
        if (original.header("isArchtics") == "true") {
            request.header("Access-Token-Archtics", data.archticsToken)
            request.header("Member-Id", data.memberId)
            request.header("x-tmx-email-archtics", data.archticsEmail)
            request.header("Authorization", "Bearer ${data.archticsToken}")
            return chain.proceed(request.build())
        }

        request.header("Access-Token-Host", data.hostToken)
        request.header("x-tmx-email-host", data.hostEmail)
        request.header("Authorization", "Bearer ${data.hostToken}")
        return chain.proceed(request.build())
    }
}

/*
 * Adds the host token under the sportxr access header, and skips it when the token is empty or
 * only whitespace so that no blank header is sent.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

internal class SportXRInterceptor(private val data: SessionInterceptor.Data) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        if (data.hostToken.isNotBlank())
            request.header("access-token-sportxr", data.hostToken)
        return chain.proceed(request.build())
    }
}

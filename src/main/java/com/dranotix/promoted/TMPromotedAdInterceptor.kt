/*
 * OkHttp interceptor that sets each request's user-agent header from the provider before passing
 * the request on.
 */
package com.dranotix.promoted

import com.dranotix.category.ApiUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends ad tracking requests with the app's user agent.
 */
class TMPromotedAdInterceptor(
    private val promotedAdLinkProvider: PromotedAdLinkProvider,
    private val apiUserAgentProvider: ApiUserAgentProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // A null user agent string leaves the request unchanged; header replaces any user-agent
        // value already present.
        apiUserAgentProvider.userAgentString?.let { request.header("user-agent", it) }
        return chain.proceed(request.build())
    }
}

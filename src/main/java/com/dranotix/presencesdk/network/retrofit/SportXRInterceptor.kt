package com.dranotix.presencesdk.network.retrofit

import gl.Interceptor
import gl.Request
import gl.Response

/**
 * Interceptor that sets the SportXR information of the Retrofit client to all API calls.
 * @property data data object to get the required inputs like host token value.
 */
class SportXRInterceptor(private val data: SessionInterceptor.Data) : Interceptor {
    /**
     * Overrides [gl.Interceptor.intercept] to add the information mentioned before.
     * @param chain: [gl.Interceptor.Chain] holds the [gl.Request] to add the headers
     * @return the response of the request with the added headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request: Request
        val builder = original.newBuilder()

        // A blank host token leaves the request unchanged, so an empty access-token-sportxr header
        // is never sent.
        if (data.hostToken.isNotBlank())
            // Same header name and value source as SportXRHeadersAggregator uses for Volley
            // requests.
            builder.header("access-token-sportxr", data.hostToken)
        request = builder.build()
        return chain.proceed(request)
    }

}

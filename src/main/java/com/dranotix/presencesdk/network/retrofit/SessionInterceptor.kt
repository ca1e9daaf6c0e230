package com.dranotix.presencesdk.network.retrofit

import gl.Interceptor
import gl.Request
import gl.Response

/**
 * Interceptor that sets the session information of the Retrofit client to all API calls.
 * @param data [SessionInterceptor.Data] custom data object to get the required inputs.
 */
class SessionInterceptor(private val data: Data) : Interceptor {

    /**
     * Overrides [gl.Interceptor.intercept] to add the information mentioned before.
     * @param chain: [gl.Interceptor.Chain] holds the [gl.Request] to add the headers
     * @return the response of the request with the added headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request: Request

        val builder = original.newBuilder()

        // Only the exact value "true" picks Archtics credentials. A missing marker or any other
        // value falls through to host credentials. The marker header stays on the outgoing
        // request.
        if (original.header("isArchtics") == "true") {
            builder.header("Access-Token-Archtics", data.archticsToken)
            builder.header("Member-Id", data.memberId)
            builder.header("x-tmx-email-archtics", data.archticsEmail)
            // Replaces any Authorization header already present with the Archtics bearer token.
            builder.header("Authorization", "Bearer ${data.archticsToken}")
            request = builder.build()

            // Returning here keeps host tokens and email off Archtics requests.
            return chain.proceed(request)
        }

        // Host requests get the host token twice: as Access-Token-Host and as the bearer token.
        builder.header("Access-Token-Host", data.hostToken)
        builder.header("x-tmx-email-host", data.hostEmail)
        builder.header("Authorization", "Bearer ${data.hostToken}")
        request = builder.build()

        return chain.proceed(request)
    }

    /**
     * Custom data class as input for SessionInterceptor.
     * @param hostToken [String] Host token value.
     * @param archticsToken [String] Archtics token value.
     * @param memberId [String] Unique ID member.
     * @param hostEmail [String] Email host.
     * @param archticsEmail [String] Email Archtics.
     */
    data class Data(
        val hostToken: String,
        val archticsToken: String,
        val memberId: String,
        val hostEmail: String,
        val archticsEmail: String
    )
}

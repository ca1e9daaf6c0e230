package com.dranotix.presencesdk.network.retrofit

import android.content.Context

import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper

import gl.Interceptor
import gl.Response

/**
 * Interceptor that sets the generic configuration of the Retrofit client to all API calls.
 * @param context android context
 */
class EnvironmentInterceptor(private val context: Context) : Interceptor {

    /**
     * Overrides [gl.Interceptor.intercept] to add the information mentioned before.
     * @param chain: [gl.Interceptor.Chain] holds the [gl.Request] to add the headers
     * @return the response of the request with the added headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // header() replaces any value of the same name, so these four override anything the caller
        // set.
        val requestBuilder = original.newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/vnd.amgr.v1.2+json")
            .header("Accept-Language", LocaleHelper.getAcceptLanguageHeader())
            .header(
                "X-Tmx-Client-SDK",
                "Android v" + CommonUtils.getPsdkVersionString()
            )

        // The key is read from ConfigManager on every request, so a config change applies to the
        // next call.
        val api = ConfigManager.getInstance(context).consumerApiKey
        requestBuilder.header("X-API-Key", api)

        // A device id already set by the caller is kept. The generated id is only a fallback.
        if (original.header("x-tmx-device-id") == null) {
            requestBuilder.header(
                "x-tmx-device-id",
                DeviceIdUtils.getUniqueUserId(context)
            )
        }

        return chain.proceed(requestBuilder.build())
    }
}

/*
 * Stamps each outgoing request with the shared client headers and, when the caller set none, a
 * device id.
 */
package com.dranotix.tickets.network.retrofit

import android.content.Context
import com.dranotix.tickets.common.buildUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper
import okhttp3.Interceptor
import okhttp3.Response

internal class EnvironmentInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any existing value with the same name, and every value is read fresh
        // on each request, so locale or config changes apply from the next call onward.
        val request = original.newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/vnd.amgr.v1.2+json")
            .header("Accept-Language", LocaleHelper.getAcceptLanguageHeader())
            .header("X-Tmx-Client-SDK", "Android v${CommonUtils.getPsdkVersionString()}")
            .header("X-API-Key", ConfigManager.getInstance(context).consumerApiKey)
            .header("User-Agent",context.buildUserAgent())

        // A device id already set on the request is kept, and only a missing one is filled in from
        // DeviceIdUtils.
        if (original.header("x-tmx-device-id") == null)
            request.header("x-tmx-device-id", DeviceIdUtils.getUniqueUserId(context))
        return chain.proceed(request.build())
    }
}

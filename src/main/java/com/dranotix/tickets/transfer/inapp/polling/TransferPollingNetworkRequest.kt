/*
 * Sends a transfer polling request with account, device and locale headers, and hands the body to
 * the success callback as a String. When the polling-rate header is present and the body has no
 * status, only the polling key and a millisecond rate are passed on. Every other body passes
 * through unchanged.
 */
package com.dranotix.tickets.transfer.inapp.polling

import android.content.Context
import android.text.TextUtils
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper

internal class TransferPollingNetworkRequest<R : TransferPollingResponse>(
    private val context: Context,
    url: String,
    successCallback: (String) -> Unit,
    errorCallback: (VolleyError) -> Unit,
    requestBody: String = "",
    httpMethod: Int = Request.Method.GET,
    private val headersExtra: Map<String, String>? = null
) : TmxNetworkRequest(
    context,
    httpMethod,
    url,
    requestBody,
    true,
    true,
    true,
    { s -> successCallback.invoke(s) },
    { e -> errorCallback.invoke(e) }
) {
    companion object {
        /**
         * Multiplier from the header's seconds to the milliseconds stored in pollingRate.
         */
        const val BASE_TO_MILLI = 1000
        /**
         * Milliseconds used when the polling-rate header key exists but its value is null.
         */
        const val DEFAULT_POLLING_RATE = 5000
    }

    // Headers are rebuilt on each call, so they reflect the tokens and configuration current at
    // that moment.
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = LinkedHashMap()
        val mTokenManager = TokenManager.getInstance(context)
        val accessToken = mTokenManager.getAccessToken(TMLoginApi.BackendName.MICROFLEX)
        // The MICROFLEX token header is left out entirely when that token is null or empty.
        if (!TextUtils.isEmpty(accessToken)) {
            headers["Access-Token-Mfx"] = accessToken
        }
        headers["Accept"] = "application/vnd.amgr.v1.2+json"
        headers["Accept-Language"] = LocaleHelper.getAcceptLanguageHeader()
        val consumerKey: String = ConfigManager.getInstance(context).consumerApiKey
        headers["X-API-Key"] = consumerKey
        headers["X-Tmx-Client-SDK"] =
            "Android v" + CommonUtils.getPsdkVersionString()
        headers["X-Tmx-Device-Id"] = DeviceIdUtils.getUniqueUserId(
            context
        )
        headers["Member-Id"] = UserInfoManager.getInstance(context).memberId

        com.dranotix.tickets.common.appendUserAgent(headers, context)

        // Extra headers go in last, so any extra header with the same name replaces the value set
        // above.
        this.headersExtra?.let { headers.putAll(it) }

        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        val parsed = super.parseNetworkResponse(response)
        val headersFromResponse = response?.headers

        parsed?.result?.let {
            // Rewriting needs both a non-null parsed result and the polling-rate header. Otherwise
            // the base result is returned unchanged.
            if (headersFromResponse != null && headersFromResponse.containsKey("x-tmx-host-transfer-polling-rate-seconds")) {
                // Gson cannot build the abstract TransferPollingResponse; every kind reads "status"
                // alike, so the smallest kind is parsed.
                val pollingResponse = Gson().fromJson(it, TransferPollingResponse.Cancel::class.java)
                // A body with no status is treated as an accept-invite reply that carries a
                // polling key.
                if (pollingResponse?.status == null) {
                    val acceptInviteResponse = AcceptInviteResponse.fromJson(it)
                    if (acceptInviteResponse != null) {
                        val pollingRateSeconds = headersFromResponse.get("x-tmx-host-transfer-polling-rate-seconds")

                        // For example, a header value of "3" gives 3 * 1000 = 3000 ms. A value
                        // that is not a whole number makes toLong throw NumberFormatException.
                        acceptInviteResponse.pollingRate = if (pollingRateSeconds != null) {
                            pollingRateSeconds.toLong()
                                .times(BASE_TO_MILLI)
                        } else {
                            DEFAULT_POLLING_RATE.toLong()
                        }
                    }

                    // parse only what we know is needed
                    val output = JsonObject()
                    // If the body could not be parsed as an accept-invite reply, both properties
                    // are added as JSON null.
                    output.addProperty("polling_key", acceptInviteResponse?.pollingKey)
                    output.addProperty("polling_rate", acceptInviteResponse?.pollingRate)

                    // The rebuilt JSON replaces the body, while the cache headers are still taken
                    // from the original response.
                    return Response.success(
                        Gson().toJson(
                            output
                        ).toString(), HttpHeaderParser.parseCacheHeaders(response)
                    )
                }
            }
        }

        return parsed
    }
}

/*
 * Volley request for in-app transfer calls that wraps plain success and error lambdas in listeners
 * and rebuilds its headers each time getHeaders runs. The default headers carry the stored access
 * token, API key, SDK version, device id and member id, followed by a user agent, and any
 * caller-supplied headers are applied last.
 */
package com.dranotix.presencesdk.transfer.inapp.common

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.Response
import com.dranotix.presencesdk.common.appendUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils

internal class TransferInAppNetworkRequest(
    private val context: Context,
    url: String,
    successCallback: (String) -> Unit,
    errorCallback: (Throwable) -> Unit,
    requestBody: String = "",
    method: Int = Request.Method.GET,
    private val headers: Map<String, String>? = null
) : TmxNetworkRequest(
    context,
    method,
    url,
    requestBody,
    true,
    true,
    Response.Listener { response -> successCallback(response) },
    Response.ErrorListener { errorCallback(it) }
) {

    // Builds a new map on each call and reads the token, config and user managers afresh each
    // time.
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = LinkedHashMap()
        val accessToken = TokenManager
            .getInstance(context)
            .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
        // The access-token header is left out when the stored token is null or empty, rather than
        // sent blank.
        if (!TextUtils.isEmpty(accessToken)) {
            headers["Access-Token-Archtics"] = accessToken
        }
        headers["Accept"] =
            "application/vnd.amgr.v1.2+json"
        headers["Accept-Language"] =
            "en-US;q=1.0, fr-CA;q=0.9"

        // Unlike the token, the API key, device id and member id are added without an empty check.
        val x_api_key = ConfigManager.getInstance(context).consumerApiKey
        headers["X-API-Key"] = x_api_key

        headers["X-Tmx-Client-SDK"] =
            "Android v" + CommonUtils.getPsdkVersionString()
        val unique_userid = DeviceIdUtils.getUniqueUserId(context)
        headers["X-Tmx-Device-Id"] = unique_userid

        val member_id = UserInfoManager.getInstance(context).memberId
        headers["Member-Id"] = member_id

        // This runs before the caller's map is merged, so a caller can also replace any key that
        // appendUserAgent adds.
        headers.appendUserAgent(context)
        // Headers given by the caller go in last and override the defaults.
        this.headers?.let { headers.putAll(it) }
        return headers
    }
}

/*
 * A Volley Request<String> that sends an optional UTF-8 JSON body and builds its headers on each
 * getHeaders call from ConfigManager, TokenManager and UserInfoManager. Three flags choose which
 * backend access tokens are attached, and the secondary constructors set the unnamed ones to
 * false. The raw body is decoded with the response's charset and handed unchanged to the listener.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper
import java.nio.charset.Charset

/**
 * A string request to the tickets API. The body is sent as JSON; the common SDK headers, and the
 * access tokens of the backends the request is enabled for, are added to every request.
 */
open class TmxNetworkRequest(
    private val context: Context,
    method: Int,
    url: String?,
    private val requestBody: String?,
    private var hostRequest: Boolean,
    private var archticsRequest: Boolean,
    private var mfxRequest: Boolean,
    private val listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) : Request<String>(method, url, errorListener) {

    /**
     * No backend tokens: only the common headers and, when one is stored, Member-Id.
     */
    constructor(
        context: Context,
        method: Int,
        url: String?,
        requestBody: String?,
        listener: Response.Listener<String>?,
        errorListener: Response.ErrorListener?
    ) : this(context, method, url, requestBody, false, false, false, listener, errorListener)

    /**
     * Host and Archtics tokens as given, with Microflex off.
     */
    constructor(
        context: Context,
        method: Int,
        url: String?,
        requestBody: String?,
        hostRequest: Boolean,
        archticsRequest: Boolean,
        listener: Response.Listener<String>?,
        errorListener: Response.ErrorListener?
    ) : this(context, method, url, requestBody, hostRequest, archticsRequest, false, listener, errorListener)

    /**
     * The flags are read when getHeaders runs, so they must be set before the queue sends the
     * request.
     */
    fun enableHostRequest(enable: Boolean) {
        hostRequest = enable
    }

    fun enableArchticsRequest(enable: Boolean) {
        archticsRequest = enable
    }

    fun enableMfxRequest(enable: Boolean) {
        mfxRequest = enable
    }

    override fun getHeaders(): Map<String, String> {
        // LinkedHashMap keeps the headers in insertion order.
        val headers: MutableMap<String, String> = LinkedHashMap()
        headers["Accept"] = "application/json"
        headers["Accept-Language"] = LocaleHelper.getAcceptLanguageHeader()
        headers["X-API-Key"] = ConfigManager.getInstance(context).consumerApiKey
        headers["X-Tmx-Client-SDK"] = "Android v" + CommonUtils.getPsdkVersionString()
        headers["X-Tmx-Device-Id"] = DeviceIdUtils.getUniqueUserId(context)
        val tokenManager = TokenManager.getInstance(context)
        if (hostRequest) {
            // A stored token that is empty adds no header at all, rather than an empty one.
            tokenManager.getAccessToken(TMLoginApi.BackendName.HOST).takeIf { it.isNotEmpty() }?.let {
                headers["Access-Token-Host"] = it
            }
        }
        if (archticsRequest) {
            tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS).takeIf { it.isNotEmpty() }?.let {
                headers["Access-Token-Archtics"] = it
            }
        }
        if (mfxRequest) {
            tokenManager.getAccessToken(TMLoginApi.BackendName.MICROFLEX).takeIf { it.isNotEmpty() }?.let {
                headers["Access-Token-Mfx"] = it
            }
        }
        // Sent whatever the flags are, and left out when no member id is stored.
        UserInfoManager.getInstance(context).memberId.takeIf { it.isNotEmpty() }?.let { headers["Member-Id"] = it }
        return headers
    }

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    /**
     * A null or empty body returns null, so Volley sends no body.
     */
    override fun getBody(): ByteArray? =
        if (requestBody.isNullOrEmpty()) null else requestBody.toByteArray(Charsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        if (response == null) return null
        // The charset comes from the Content-Type header, with UTF-8 when none is named.
        // "text/html; charset=ISO-8859-1" decodes as Latin-1. Null data decodes as an empty
        // string.
        val body = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: String?) {
        // The listener may be null, in which case the success is dropped.
        listener?.onResponse(response)
    }
}

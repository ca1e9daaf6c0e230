/*
 * Sends the transfer cancellation as a DELETE request and rewrites successful responses so the
 * body carries the server's polling rate. When the polling-rate header is present, the string
 * result from the parent parser is decoded into TmxCancelTransferResponseBody, its pollingRate
 * replaced, and the body re-encoded. Otherwise the parent's response passes through unchanged.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener

internal class CancelTransferNetworkRequest : TmxNetworkRequest {
    constructor(
        url: String, requestBody: String,
        tmxNetworkRequestListener: TmxNetworkRequestListener, context: Context
    ) : super(
        context, Method.DELETE, url, requestBody, true, true, true,
        TmxNetworkResponseListener(tmxNetworkRequestListener),
        TmxNetworkResponseErrorListener(tmxNetworkRequestListener)
    )

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String>? {
        val networkResponse = super.parseNetworkResponse(response)
        val headers = response?.let { it.headers }
        val data = networkResponse?.result
        if (data != null && headers != null && headers.containsKey("x-tmx-host-transfer-polling-rate-seconds")) {
            val body =
                Gson().fromJson(data, TmxCancelTransferResponseBody::class.java)
            // The header carries seconds; the body stores milliseconds
            val pollingRate = headers["x-tmx-host-transfer-polling-rate-seconds"]?.toLong()?.times(BASE_TO_MILLI)
                ?: DEFAULT_POLLING_RATE.toLong()
            // With a header value of 3 the rate becomes 3 * 1000 = 3000; DEFAULT_POLLING_RATE of
            // 5000 is used only when the header value comes back null.
            val newData =
                Gson().toJson(body.copy(pollingRate = pollingRate))
            // Cache metadata is rebuilt from the raw response, since the rewritten body replaces
            // the parent's result.
            return Response.success(
                newData, HttpHeaderParser.parseCacheHeaders(response)
            )
        }
        return networkResponse
    }


    companion object {
        const val BASE_TO_MILLI: Int = 1000
        const val DEFAULT_POLLING_RATE = 5000
    }
}

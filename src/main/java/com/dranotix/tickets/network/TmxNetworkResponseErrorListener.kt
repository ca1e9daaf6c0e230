package com.dranotix.tickets.network

import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * Hands a Volley error to the SDK listener with its status code (-1 without a response) and the
 * response body, or the error message when there is no body.
 */
class TmxNetworkResponseErrorListener(private val listener: TmxNetworkRequestListener?) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        val response = error?.networkResponse
        val statusCode = response?.statusCode ?: -1
        val body = response?.data?.let { String(it, Charsets.UTF_8) }
        listener?.onError(statusCode, if (body.isNullOrEmpty()) error?.message else body)
    }
}

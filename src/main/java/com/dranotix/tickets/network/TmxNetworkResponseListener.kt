package com.dranotix.tickets.network

import com.android.volley.Response

/**
 * Hands a successful Volley response to the SDK listener.
 */
class TmxNetworkResponseListener(private val listener: TmxNetworkRequestListener?) : Response.Listener<String> {
    override fun onResponse(response: String?) {
        listener?.onResponse(response)
    }
}

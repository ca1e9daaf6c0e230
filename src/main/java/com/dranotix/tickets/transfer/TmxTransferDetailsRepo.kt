/*
 * Loads an event's Archtics transfer list with a GET on the configured transfers endpoint and puts
 * the request on the shared queue. The caller's listener receives the result through the success
 * and error wrappers.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.android.volley.Request
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener
import com.dranotix.tickets.TmxGlobalConstants

/**
 * Fetches the transfers of an event, to learn the state of the transfer just made.
 */
internal interface TmxTransferDetailsRepo {
    fun getTransferDetailsArchtics(eventId: String, listener: TmxNetworkRequestListener)
}

internal class TmxTransferDetailsRepoImpl(private val context: Context?) : TmxTransferDetailsRepo {

    override fun getTransferDetailsArchtics(eventId: String, listener: TmxNetworkRequestListener) {
        // The event id is URL-encoded; for example, "a b" is sent as eventId=a%20b.
        val url = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG +
            "/transfers.json?eventId=" + android.net.Uri.encode(eventId)
        // Throws IllegalArgumentException if the repo was built with a null context, before any
        // request is made.
        val context = requireNotNull(context)
        val request = TmxNetworkRequest(
            context,
            Request.Method.GET,
            url,
            null,
            false,
            true,
            TmxNetworkResponseListener(listener),
            TmxNetworkResponseErrorListener(listener)
        )
        TmxNetworkRequestQueue.getInstance(context).addNewRequest(request)
    }
}

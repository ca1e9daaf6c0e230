/*
 * Sends a transfer as a POST through the shared network request, with the same listener wrapped
 * for both the success and the error path.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.android.volley.Request
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener
import com.dranotix.tickets.network.TmxNetworkResponseListener

/**
 * POSTs a transfer to the tickets API. With MFA on, the device verification token goes along as
 * a header.
 */
internal class InitiateTransferNetworkRequest(
    url: String,
    postBody: String?,
    listener: TmxNetworkRequestListener,
    context: Context,
    private val isMfaEnabled: Boolean,
    private val deviceVerificationToken: String?
) : TmxNetworkRequest(
    context,
    Request.Method.POST,
    url,
    postBody,
    TmxNetworkResponseListener(listener),
    TmxNetworkResponseErrorListener(listener)
) {
    override fun getHeaders(): Map<String, String> {
        // Copies the base headers into a new map, so adding the token never changes the map the
        // superclass returned.
        val headers = LinkedHashMap(super.getHeaders())
        // Both checks must pass: with MFA off, or a null or empty token, the header is left out
        // entirely.
        if (isMfaEnabled && !deviceVerificationToken.isNullOrEmpty()) {
            headers[DVT_HEADER] = deviceVerificationToken
        }
        return headers
    }

    private companion object {
        const val DVT_HEADER = "X-Device-Verification-Token"
    }
}

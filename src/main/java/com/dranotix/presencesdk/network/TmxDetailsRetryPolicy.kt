/*
 * Volley retry policy for a string request: one retry with a 30-second timeout, and on an HTTP 500
 * the same request is also added again to the shared TMX queue.
 */
package com.dranotix.presencesdk.network

import android.content.Context

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

import java.net.HttpURLConnection

class TmxDetailsRetryPolicy(
    private val context: Context,
    private val request: StringRequest
) : DefaultRetryPolicy(TMX_RETRY_INITIAL_TIMEOUT, TMX_RETRY_MAX_NUM_RETRIES, TMX_RETRY_BACKOFF_MULTIPLIER) {

    private companion object {
        private const val TMX_RETRY_INITIAL_TIMEOUT = 30000
        private const val TMX_RETRY_MAX_NUM_RETRIES = 1 // This represent only one retry
        /**
         * A multiplier of 0 keeps the retry timeout at 30000 ms instead of growing it.
         */
        private const val TMX_RETRY_BACKOFF_MULTIPLIER = 0F
    }

    override fun retry(error: VolleyError?) {
        super.retry(error)
        if (error != null) {
            val responseCode = error.networkResponse?.statusCode
            // Only a 500 re-queues, and a null networkResponse gives a null code that skips it.
            if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                TmxNetworkRequestQueue.getInstance(context).addNewRequest(request)
            }
        }
    }
}

/*
 * A lazily created singleton wrapping one Volley RequestQueue; creating it also initialises
 * TmxNetworkUtil.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * One Volley queue for the whole SDK, built on the application context.
 */
class TmxNetworkRequestQueue private constructor(context: Context) {

    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    fun <T> addNewRequest(request: Request<T>) {
        requestQueue.add(request)
    }

    /**
     * Cancels the requests whose tag equals the one given, such as a RequestTag value set on them.
     */
    fun cancelRequests(tag: Any) {
        requestQueue.cancelAll(tag)
    }

    fun cancelAll() {
        // The filter accepts every request, so all queued and running ones are cancelled.
        requestQueue.cancelAll { true }
    }

    companion object {
        @Volatile
        private var instance: TmxNetworkRequestQueue? = null

        @JvmStatic
        fun getInstance(context: Context): TmxNetworkRequestQueue =
            instance ?: synchronized(this) {
                instance ?: TmxNetworkRequestQueue(context).also {
                    // Runs once inside the lock, so connectivity checks work after the first
                    // getInstance.
                    TmxNetworkUtil.init(context)
                    instance = it
                }
            }
    }
}

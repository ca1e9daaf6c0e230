/*
 * Wraps the system ConnectivityManager so one shared callback and request can be registered or
 * unregistered through any context, and exposes the flag that callback writes.
 */
package com.dranotix.presencesdk.network.monitoring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

class PresenceSdkConnectivityManager(
    private val networkStatus : PresenceSdkNetworkStatus,
    private val networkCallback : PresenceSdkNetworkCallback,
    private val networkRequest: NetworkRequest
) {

    fun registerNetworkCallback(context: Context) {
        getConnectivityManager(context).registerNetworkCallback(networkRequest, networkCallback)
    }

    fun unRegisterNetworkCallback(context: Context) {
        getConnectivityManager(context).unregisterNetworkCallback(networkCallback)
    }

    /**
     * Reads the shared status, which changes only while the callback is registered; before any
     * update it keeps its constructed value.
     */
    val isConnectedToNetwork : Boolean get() {
        return networkStatus.isConnected
    }

    private fun getConnectivityManager(context: Context) : ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}

/*
 * Wraps the platform ConnectivityManager so that one network callback can be registered or
 * unregistered as the system default-network listener. Connectivity queries are answered from a
 * status object that the callback keeps updated, rather than by asking the system each time.
 */
package com.dranotix.tickets.network.monitoring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.dranotix.presencesdk.network.monitoring.PresenceSdkNetworkStatus

internal class PresenceSdkConnectivityManager(
    private val networkStatus: PresenceSdkNetworkStatus,
    private val networkCallback: PresenceSdkNetworkCallback,
    private val networkRequest: NetworkRequest
) {

    /**
     * Looked up from the passed Context on every call rather than stored, so register and
     * unregister may use different contexts.
     */
    private fun getConnectivityManager(context: Context): ConnectivityManager {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }

    fun isConnectedToNetwork(): Boolean {
        return networkStatus.isConnected
    }

    fun registerNetworkCallback(context: Context) {
        getConnectivityManager(context).registerDefaultNetworkCallback(networkCallback)
    }

    fun unRegisterNetworkCallback(context: Context) {
        getConnectivityManager(context).unregisterNetworkCallback(networkCallback)
    }

}

/*
 * Builds one shared monitoring graph, with a status, a callback writing into it and a manager
 * reading it; every observer handed out drives that same manager.
 */
package com.dranotix.presencesdk.network.monitoring

import android.content.Context
import android.net.NetworkRequest

object PresenceSdkNetworkConnectivity {

    /**
     * Starts connected, so isConnectedToNetwork reads true until the callback reports.
     */
    private val networkStatus : PresenceSdkNetworkStatus = PresenceSdkNetworkStatus(true)
    private val networkCallback : PresenceSdkNetworkCallback = PresenceSdkNetworkCallback(networkStatus)
    private val networkRequest = NetworkRequest.Builder().build()

    val connectivityManager : PresenceSdkConnectivityManager =
        PresenceSdkConnectivityManager(networkStatus, networkCallback, networkRequest)

    fun getNetworkMonitoringLifeCycleObserver(context: Context) : NetworkMonitoringLifecycleObserver {
        return NetworkMonitoringLifecycleObserver(context, connectivityManager)
    }
}

/*
 * Singleton that wires one status object, one callback and one connectivity manager together, so
 * every caller shares the same connectivity state. The observer factory first seeds the status
 * from the system's current active network. It then returns an observer whose onCreate registers
 * the callback that keeps the status current.
 */
package com.dranotix.tickets.network.monitoring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.dranotix.presencesdk.network.monitoring.PresenceSdkNetworkStatus

internal object TMTicketsNetworkConnectivity {

    /**
     * Starts as connected until the observer factory or the callback overwrites it.
     */
    private val networkStatus: PresenceSdkNetworkStatus = PresenceSdkNetworkStatus(true)
    private val networkCallback: PresenceSdkNetworkCallback =
        PresenceSdkNetworkCallback(networkStatus)
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .build()

    private val connectivityManager: PresenceSdkConnectivityManager =
        PresenceSdkConnectivityManager(
            networkStatus,
            networkCallback,
            networkRequest
        )


    @SuppressWarnings("deprecation")
    private fun Context.isNetworkConnected(): Boolean {
        val activeNetwork =
            (this.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
        // A missing service, no active network, or a network that is neither connected nor
        // connecting all give false.
        return activeNetwork?.isConnectedOrConnecting == true
    }

    fun getConnectivityManager(): PresenceSdkConnectivityManager {
        return connectivityManager
    }

    fun getNetworkMonitoringLifeCycleObserver(context: Context): NetworkMonitoringLifecycleObserver {
        networkStatus.isConnected = context.isNetworkConnected()
        return NetworkMonitoringLifecycleObserver(context, connectivityManager)
    }
}

/*
 * Ties network monitoring to a lifecycle owner: the shared connectivity manager's callback is
 * registered when the owner is created and unregistered when it is destroyed, so monitoring lasts
 * exactly as long as the owner does.
 */
package com.dranotix.tickets.network.monitoring

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class NetworkMonitoringLifecycleObserver(
    private val context: Context,
    private val connectivityManager: PresenceSdkConnectivityManager
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        connectivityManager.registerNetworkCallback(context)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        connectivityManager.unRegisterNetworkCallback(context)
    }
}

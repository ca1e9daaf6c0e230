package com.dranotix.authenticationsdk.internal.networking

import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class InternetMonitorLifecycleObserver(
    private val networkCallback: ConnectivityManager.NetworkCallback,
    private val connectivityManager: ConnectivityManager
) : DefaultLifecycleObserver {
    /**
     * Registration follows resume and pause. While paused, no callbacks arrive and the monitor's
     * network map is not updated.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Timber.d( "onPause $owner")
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Timber.d( "onResume $owner")
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}

package com.dranotix.authenticationsdk.internal.networking

import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import w80.a_2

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
        a_2.a.d( "onPause $owner")
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        a_2.a.d( "onResume $owner")
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}

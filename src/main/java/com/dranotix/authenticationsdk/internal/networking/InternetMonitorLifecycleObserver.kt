/*
 * Ties a network callback to a lifecycle owner: the callback is registered for the default network
 * when the owner is created and unregistered when the owner is destroyed.
 */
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
     * Registration follows create and destroy. While paused, callbacks still arrive and the monitor's
     * network map stays updated.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.d( "onDestroy $owner")
        // Unregistering a callback that was never registered throws IllegalArgumentException, so
        // this call has to stay paired with the registration in onCreate.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Timber.d( "onCreate $owner")
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}

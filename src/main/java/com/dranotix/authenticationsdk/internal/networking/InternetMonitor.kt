/*
 * Tracks which networks currently offer internet by keeping them in a concurrent map fed by
 * connectivity callbacks. A connection counts as available while at least one network is tracked.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

interface InternetMonitor {
    fun isConnectionAvailable() : Boolean

    class SdkNetworkCallback : ConnectivityManager.NetworkCallback(), InternetMonitor {
        /**
         * Used as a set, with each network as both key and value; the concurrent map lets
         * callbacks and isConnectionAvailable run on different threads.
         */
        private val networks: MutableMap<Network, Network> = ConcurrentHashMap()

        override fun isConnectionAvailable(): Boolean {
            return networks.isNotEmpty()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // A capability update without INTERNET does not remove a network that is already
            // tracked; entries leave only through onLost.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                Timber.d("onCapabilitiesChanged connection")
                networks.put(network, network)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Timber.d("on Lost connection $network")
            networks.remove(network)
        }
    }
}

/*
 * Tracks which networks currently report internet capability and, after every callback, writes
 * into the shared status object whether any such network exists, so readers of that status see the
 * latest result.
 */
package com.dranotix.tickets.network.monitoring

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dranotix.presencesdk.network.monitoring.PresenceSdkNetworkStatus

internal class PresenceSdkNetworkCallback(
    private val networkStatus: PresenceSdkNetworkStatus
) :
    ConnectivityManager.NetworkCallback() {

    /**
     * Networks are added only in onCapabilitiesChanged and removed only in onLost.
     */
    var validNetwork: MutableSet<Network> = mutableSetOf()

    fun checkValidNetworks() {
        // An empty set means disconnected, and one or more networks means connected.
        networkStatus.isConnected = validNetwork.size > 0
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            validNetwork.add(network)
        }
        checkValidNetworks()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        validNetwork.remove(network)
        checkValidNetworks()
    }
}

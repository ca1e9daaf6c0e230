/*
 * Keeps the set of networks reporting internet capability and, after each capability change or
 * loss, stores whether that set is non-empty in the shared status.
 */
package com.dranotix.presencesdk.network.monitoring

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class PresenceSdkNetworkCallback(private val networkStatus : PresenceSdkNetworkStatus) : ConnectivityManager.NetworkCallback()  {

    var validNetwork : MutableSet<Network> = mutableSetOf()

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // A network that stops reporting internet is not removed here; it stays counted until
        // onLost.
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

    fun checkValidNetworks() {
        networkStatus.isConnected =  validNetwork.size > 0
    }
}

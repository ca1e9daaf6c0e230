package com.dranotix.tickets.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connectivity state, read from the system ConnectivityManager of the context given to [init]
 * (the request queue calls it). Without one the device counts as connected.
 */
object TmxNetworkUtil {
    private var connectivityManager: ConnectivityManager? = null

    @JvmStatic
    fun init(context: Context) {
        connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    @JvmStatic
    fun isDeviceConnected(): Boolean {
        val manager = connectivityManager ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

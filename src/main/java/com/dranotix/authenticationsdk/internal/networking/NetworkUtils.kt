package com.dranotix.authenticationsdk.internal.networking

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * Checks if the device is connected to internet or not
     *
     * @return true if device is connected to the internet
     */
    fun isInternetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connected = false
        // A missing connectivity service or no active network both leave the result false, so
        // callers treat them as offline.
        val networkInfo = cm?.activeNetworkInfo
        if(networkInfo != null) {
            // A network that is still connecting counts as connected.
            connected = networkInfo.isConnectedOrConnecting
        }

        return connected
    }
}

/*
 * Ties network monitoring to a lifecycle, so the callback is registered on resume and unregistered
 * on pause and tracks connectivity only in between.
 */
package com.dranotix.presencesdk.network.monitoring

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class NetworkMonitoringLifecycleObserver(private val context: Context, private val connectivityManager: PresenceSdkConnectivityManager) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onApplicationPaused() {
        connectivityManager.unRegisterNetworkCallback(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onApplicationResumed() {
        connectivityManager.registerNetworkCallback(context)
    }
}

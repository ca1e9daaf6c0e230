/*
 * Ties two broadcast receivers to a lifecycle owner that is also a Context: onCreate registers
 * them and onDestroy unregisters them, so both calls must reach the same owner. One receiver
 * listens for system time and timezone changes, resyncs the secure entry clock and logs the
 * change. The other listens on the in-process LocalBroadcastManager for clock sync and secure-view
 * events and forwards them to analytics. Owners that are not a Context register nothing.
 */
package com.dranotix.tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.util.CommonUtils
import java.util.Date

class AppObserver : DefaultLifecycleObserver {

    /**
     * This receiver is registered through Context.registerReceiver because the time and timezone
     * actions are platform broadcasts that the local bus never delivers.
     */
    private val mTimeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_TIME_CHANGED == action || Intent.ACTION_TIMEZONE_CHANGED == action) {
                    CommonUtils.getSecureEntryClock(context)
                        .syncTime(object : SecureEntryClock.Callback {
                            override fun onComplete(offset: Long, now: Date) {}
                            // Only a failed sync leaves a trace, a flag persisted in the
                            // time_changed preferences; a successful sync is ignored.
                            override fun onError() {
                                context.getSharedPreferences("time_changed", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("time_changed_pref", true)
                                    .apply()
                            }
                        })

                // Logged for every time or timezone change, whatever the outcome of the sync.
                TmxProxyAnalyticsApi.getInstance(context).trackDatetimeChanged();
            }
        }
    }

    private val mAnalyticsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Connectivity is sampled once per broadcast, for any action, and sent with each NTP
            // result.
            val isDeviceConnected = TmxNetworkUtil.isDeviceConnected()
            // Offline and fail are reported identically, with success false and offset -1.
            if (action != null && action == "com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_OFFLINE") {
                TmxProxyAnalyticsApi.getInstance(context).trackNtpTimeSync(
                    TmxConstants.sNtpHost,
                    false,
                    isDeviceConnected,
                    -1
                )
            } else if (action != null && action == "com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_FAIL") {
                TmxProxyAnalyticsApi.getInstance(context).trackNtpTimeSync(
                    TmxConstants.sNtpHost,
                    false,
                    isDeviceConnected,
                    -1
                )
            } else if (action != null && action == "com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_COMPLETE") {
                // The offset falls back to -1 when the extra is missing, the same value the
                // failure reports send.
                val offset = intent.getLongExtra("com.dranotix.presence.time.SecureEntryClock.Offset", -1)
                TmxProxyAnalyticsApi.getInstance(context).trackNtpTimeSync(
                    TmxConstants.sNtpHost,
                    true,
                    isDeviceConnected,
                    offset
                )
            } else if (action != null && action == "com.dranotix.presence.time.SecureEntryClock.EVENT_SECUREVIEW_NOT_SHOWN") {
                TmxProxyAnalyticsApi.getInstance(context).trackSecureViewNotRefreshed()
            }
        }
    }

    private fun registerTimeChangeReceiver(context: Context?) {
        if (context != null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            context.registerReceiver(mTimeChangedReceiver, intentFilter)

            val intentAnalytics = IntentFilter()
            intentAnalytics.addAction("com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_OFFLINE")
            intentAnalytics.addAction("com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_FAIL")
            intentAnalytics.addAction("com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_COMPLETE")
            intentAnalytics.addAction("com.dranotix.presence.time.SecureEntryClock.EVENT_SECUREVIEW_NOT_SHOWN")
            // The NTP and secure-view actions arrive only on the in-process LocalBroadcastManager,
            // so they need this separate registration.
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(mAnalyticsReceiver, intentAnalytics)
        }
    }

    private fun unRegisterTimeChangeReceiver(context: Context?) {
        if (context != null) {
            context.unregisterReceiver(mTimeChangedReceiver)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mAnalyticsReceiver)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // as? yields null for an owner that is not a Context, and registration is then skipped.
        val context  = owner as? Context
        registerTimeChangeReceiver(context)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This must resolve to the same Context used in onCreate, because
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver not registered
        // on it.
        val context = owner as? Context
        unRegisterTimeChangeReceiver(context)
     }
}

package com.dranotix.presence.time

import android.content.Context
import android.content.Intent
import java.util.Date

/**
 * The clock rotating barcodes are drawn with. It is synchronised against the device clock: the
 * offset is the difference between the reference time and the device time, kept until the next
 * sync, and each sync is broadcast with the NTP_SYNC_* actions.
 */
class SecureEntryClock private constructor(private val context: Context) {

    interface Callback {
        fun onComplete(offset: Long, now: Date)

        fun onError()
    }

    @Volatile
    var offset: Long = 0
        private set

    /**
     * Current time of the clock, in milliseconds.
     */
    fun now(): Long = System.currentTimeMillis() + offset

    @JvmOverloads
    fun syncTime(callback: Callback? = null) {
        val reference = System.currentTimeMillis()
        offset = reference - System.currentTimeMillis()
        context.sendBroadcast(Intent(NTP_SYNC_COMPLETE).putExtra(EXTRA_OFFSET, offset))
        callback?.onComplete(offset, Date(now()))
    }

    companion object {
        const val NTP_SYNC_COMPLETE = "com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_COMPLETE"
        const val NTP_SYNC_FAIL = "com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_FAIL"
        const val NTP_SYNC_OFFLINE = "com.dranotix.presence.time.SecureEntryClock.NTP_SYNC_OFFLINE"
        const val EXTRA_OFFSET = "com.dranotix.presence.time.SecureEntryClock.Offset"

        @Volatile
        private var instance: SecureEntryClock? = null

        @JvmStatic
        fun getInstance(context: Context): SecureEntryClock =
            instance ?: synchronized(this) {
                instance ?: SecureEntryClock(context.applicationContext).also { instance = it }
            }
    }
}

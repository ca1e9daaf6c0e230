/*
 * Date and time formats, the secure-entry time server, and the events-list file name, shared
 * across the SDK.
 */
package com.dranotix.tickets

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Constants shared by the SDK.
 */
object TmxConstants {
    /**
     * Locale.US keeps digits and separators the same on every device; the zone is the device
     * default.
     */
    @JvmField
    val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @JvmField
    val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    @JvmField
    val DATE_TIME_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * Time server the secure-entry clock syncs with.
     */
    @JvmField
    var sNtpHost = "time.example"

    object Events {
        /**
         * The file name under which the events list is stored.
         */
        const val EVENTLIST_SER_FILENAME = "events_list.ser"
    }
}

package com.dranotix.tickets

/**
 * Constants shared by the SDK.
 */
object TmxConstants {
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val TIME_FORMAT = "HH:mm:ss"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * Time server the secure-entry clock syncs with.
     */
    @JvmField
    var sNtpHost = "time.example"

    object Events {
        const val EVENTLIST_SER_FILENAME = "events_list.ser"
    }
}

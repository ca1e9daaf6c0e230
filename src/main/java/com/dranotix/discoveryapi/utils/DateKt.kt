/*
 * Formats a Date as ISO 8601 in GMT with whole seconds and a literal Z.
 */
package com.dranotix.discoveryapi.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.getISO8601GMTStringFromDate(): String {
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    return dateFormat.format(this)
}

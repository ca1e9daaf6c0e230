package com.dranotix.purchase.internal.analytics

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date this text holds in the given pattern; null when it does not match.
 */
internal fun String.parseDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(this)
} catch (e: ParseException) {
    null
}

/*
 * Parsing helpers that return null instead of failing.
 */
package com.dranotix.purchase.internal.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * Only the argument is parsed, and case is ignored: "TRUE" gives true, while empty text or "yes"
 * gives null.
 */
fun String.toBoolean(value: String): Boolean? {
    if (value.isEmpty()) return null
    var booleanValue: Boolean? = null

    when {
        value.lowercase(Locale.ROOT) == "true" -> booleanValue = true
        value.lowercase(Locale.ROOT) == "false" -> booleanValue = false
    }

    return booleanValue
}

/**
 * Parse errors are logged through Timber and turned into null.
 */
fun String?.toDate(pattern: String): Date? = if (this == null) null else try {
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
} catch (e: Exception) {
    Timber.e(e.toString())
    null
}

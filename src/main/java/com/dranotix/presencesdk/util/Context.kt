/*
 * Context helpers that test the configured locale for Australian or New Zealand English and
 * convert dp to pixels through the display metrics.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import android.util.TypedValue
import com.dranotix.tickets.login.ConfigManager

fun Context.isAustraliaOrNewZeland(): Boolean {
    val configManager = ConfigManager.getInstance(this)
    val locale = configManager.locale
    // The comparison ignores case, and a null locale gives false.
    return locale?.equals("en-AU", true) == true || locale?.equals("en-NZ", true) == true
}

fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
}

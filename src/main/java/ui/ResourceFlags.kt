package ui

import android.content.Context

/**
 * Reads a boolean resource of the app, such as the tablet flag that decides screen rotation.
 */
fun Context.isResourceTrue(resId: Int): Boolean = resources.getBoolean(resId)

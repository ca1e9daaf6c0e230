package com.dranotix.authenticationsdk.internal

import android.content.Context

/**
 * The application's label followed by its version name, as the binding server expects it.
 */
internal fun appName(context: Context): String {
    val label = context.applicationInfo.loadLabel(context.packageManager).toString()
    val version = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
    return if (version.isNullOrBlank()) label else "$label/$version"
}

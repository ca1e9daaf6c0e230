/*
 * Context and Fragment helpers that read the app's label and version name, show a short toast only
 * while a fragment is attached, and follow a chain of context wrappers to the hosting Activity.
 */
package com.dranotix.presencesdk.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dranotix.tickets.util.Log

fun Context.appName() = applicationInfo.loadLabel(packageManager).toString()

fun Context.appVersion(): String =
    try {
        // versionName may be null, so it falls back to an empty string, the same value returned
        // when the lookup fails.
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (err: PackageManager.NameNotFoundException) {
        Log.e("ContextExt", "Failed to retrieve app version name. Exception = ${err.message}")
        ""
    }

fun Fragment.showToast(msg: String) {
    if (isAdded && context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Recurses through baseContext until an Activity is found; a context that is neither yields null.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

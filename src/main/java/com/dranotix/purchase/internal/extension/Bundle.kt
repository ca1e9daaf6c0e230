/*
 * Reads a typed Parcelable from a Bundle: API 33 and up use the typed lookup, and older levels use
 * the deprecated lookup with an as? cast.
 */
package com.dranotix.purchase.internal.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

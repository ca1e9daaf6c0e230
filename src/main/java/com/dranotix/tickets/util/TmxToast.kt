/*
 * All four public entry points go through show, which does nothing when the context or text is
 * null.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short and long toasts of the SDK; nothing shows without a context.
 */
object TmxToast {

    /**
     * The string resource is resolved only when a context exists.
     */
    @JvmStatic
    fun showShort(context: Context?, @StringRes resId: Int) = show(context, context?.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(context: Context?, text: String) = show(context, text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(context: Context?, @StringRes resId: Int) = show(context, context?.getString(resId), Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(context: Context?, text: String) = show(context, text, Toast.LENGTH_LONG)

    private fun show(context: Context?, text: String?, duration: Int) {
        // Guards both a missing context and a string that resolved to null.
        if (context == null || text == null) return
        Toast.makeText(context, text, duration).show()
    }
}

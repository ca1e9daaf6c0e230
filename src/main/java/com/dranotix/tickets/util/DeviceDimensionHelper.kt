package com.dranotix.tickets.util

import android.content.Context
import android.util.DisplayMetrics

/**
 * Converts between pixels and dp with the screen density of the context.
 */
object DeviceDimensionHelper {

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context?): Float =
        dp * densityScale(context)

    @JvmStatic
    fun convertPixelsToDp(px: Float, context: Context?): Float =
        px / densityScale(context)

    private fun densityScale(context: Context?): Float =
        (context?.resources?.displayMetrics?.densityDpi ?: DisplayMetrics.DENSITY_DEFAULT).toFloat() /
            DisplayMetrics.DENSITY_DEFAULT
}

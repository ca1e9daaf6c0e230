package com.dranotix.tickets.util

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Light or dark look of the SDK screens; [color] is the text color that reads on it.
 */
enum class TMTicketsTheme(@ColorInt val color: Int) {
    LIGHT(Color.BLACK),
    DARK(Color.WHITE)
}

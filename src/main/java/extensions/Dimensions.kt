package extensions

import ui.statusbar.DimensionUtils

/** This many dp in pixels, as drawing code takes it. */
val Int.dpToPx: Float
    get() = DimensionUtils.dpToPxFloat(this.toFloat())

package ui

import android.view.View

/** Sets the view's width and height to the pixel size of a dimension resource. */
fun View.setSizeRes(dimenRes: Int) {
    val size = resources.getDimensionPixelSize(dimenRes)
    layoutParams = layoutParams?.apply {
        width = size
        height = size
    }
}

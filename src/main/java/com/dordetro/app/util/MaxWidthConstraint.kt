/*
 * Because this runs as a ConstraintLayout helper in the post-measure pass, every referenced child
 * already has its measured width when the widest one is read and copied to the rest.
 */
package com.dordetro.app.util

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import ui.statusbar.setWidth

/** Gives every referenced view the measured width of the widest one. */
@StabilityInferred(parameters = 1)
class MaxWidthConstraint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintHelper(context, attrs, defStyleAttr) {

    override fun updatePostMeasure(container: ConstraintLayout) {
        // maxOf throws NoSuchElementException on an empty list, so at least one view must be
        // referenced.
        val maxWidth = referencedIds.map { container.getViewById(it) }.maxOf { it.measuredWidth }
        referencedIds.map { container.getViewById(it) }.forEach {
            it.setWidth(maxWidth)
        }
    }
}

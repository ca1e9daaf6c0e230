/*
 * Swallows every touch event, so no child inside the layout ever receives touches.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class DisabledConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Returning true without calling super marks the event as handled and skips the children.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = true
}

/*
 * RecyclerView whose subclasses choose, through shouldSkipIntercept, which touches it must not
 * intercept. The position of each event it does intercept is saved so that onTouchEvent can refuse
 * moves that are mostly vertical.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

abstract class BaseInnerHorizontalScrollRecyclerViewPager(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    var snapHelper: SnapHelper? = null

    private var lastTouchX = 0f

    private var lastTouchY = 0f

    abstract fun shouldSkipIntercept(event: MotionEvent): Boolean

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return super.onInterceptTouchEvent(e)
        if (shouldSkipIntercept(e)) {
            return false
        }
        lastTouchX = e.x
        lastTouchY = e.y
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return super.onTouchEvent(e)
        // Mostly vertical drags are not handled here
        if (e.action == MotionEvent.ACTION_MOVE) {
            // Compared with the last intercepted position, not the previous move: from (10,10), a
            // move to (14,30) gives dy 20 against dx 4 and is refused.
            if (abs(e.y - lastTouchY) > abs(e.x - lastTouchX)) {
                return false
            }
        }
        return super.onTouchEvent(e)
    }
}

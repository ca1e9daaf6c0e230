/*
 * A nested scroll view for vertical scrolling only. It stops intercepting a gesture once the
 * gesture's total horizontal travel exceeds its vertical travel, which leaves horizontal swipes to
 * child views. It also ignores touches that fall above its top padding after allowing for the
 * scroll offset.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.abs

internal class VerticalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdNestedScrollView(context, attrs, defStyleAttr) {
    private var prevX = 0f
    private var prevY = 0f

    private var sumDx = 0f
    private var sumDy = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                sumDx = 0f
                sumDy = 0f

                prevX = ev.x
                prevY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - prevX
                val dy = ev.y - prevY

                // Travel is summed as absolute steps. Example: moves of (+5, +2) then (-5, +2)
                // give 10 against 4, so interception is refused even though the net x is zero.
                sumDx += abs(dx)
                sumDy += abs(dy)

                prevX = ev.x
                prevY = ev.y

                // Once horizontal travel leads, the event goes to the children without consulting
                // the superclass.
                if (sumDx > sumDy) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Touches above the top padding, adjusted by the scroll offset, are not handled
        if (e.y < paddingTop.toFloat() - scrollY) {
            return false
        }

        return super.onTouchEvent(e)
    }
}

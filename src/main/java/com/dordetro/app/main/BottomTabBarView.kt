/*
 * A bottom navigation bar that runs a one-shot callback after a draw pass: onDraw posts a task
 * that invokes doWhenDrawn and then clears it.
 */
package com.dordetro.app.main

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation

class BottomTabBarView(context: Context, attrs: AttributeSet?) : AHBottomNavigation(context, attrs) {
    var doWhenDrawn: (() -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        post {
            doWhenDrawn?.invoke()
            doWhenDrawn = null
        }
    }
}

/*
 * Decides whether this pager should skip intercepting a touch by checking if the event lands
 * within the hit rectangle of the inner RecyclerView on the currently snapped page.
 */
package com.dordetro.app.challenges.predictor

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.common.view.BaseInnerHorizontalScrollRecyclerViewPager
import app.resources.ResourceIdGroupFive

class PredictorRecyclerViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : BaseInnerHorizontalScrollRecyclerViewPager(context, attrs) {

    override fun shouldSkipIntercept(event: MotionEvent): Boolean {
        val view = snapHelper?.findSnapView(layoutManager)?.findViewById<RecyclerView>(ResourceIdGroupFive.innerRecyclerView)
        val rect = Rect()
        view?.getHitRect(rect)
        // With no snapped page or no inner list, the Rect stays empty, and an empty Rect contains
        // no point, so the answer is false.
        return rect.contains(event.x.toInt(), event.y.toInt())
    }
}

/*
 * Pager that does not intercept a touch when it falls inside the stats table bounds of the page
 * snapped into view, so that table can take the gesture itself.
 */
package com.dordetro.app.playerdetails

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dordetro.app.common.view.BaseInnerHorizontalScrollRecyclerViewPager

class PlayerDetailsRecyclerViewPager(context: Context, attrs: AttributeSet?) : BaseInnerHorizontalScrollRecyclerViewPager(context, attrs) {
  override fun shouldSkipIntercept(event: MotionEvent): Boolean {
    val currentItem = snapHelper?.findSnapView(layoutManager) as? PlayerDetailsItemView
    val visibleBounds = currentItem?.getVisibleChildBounds()
    return visibleBounds?.contains(event.x.toInt(), event.y.toInt()) ?: false
  }
}

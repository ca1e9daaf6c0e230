/*
 * Reports a vertical scroll offset built from item heights cached after each layout. The heights
 * of all positions above the first attached child are added together.
 */
package com.dordetro.app.common.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerAccurateOffset(context: Context) : LinearLayoutManager(context) {

    /**
     * Maps each adapter position to its last measured height in pixels; entries are added or
     * overwritten but never removed.
     */
    private val itemHeights = mutableMapOf<Int, Int>()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstView: View? = getChildAt(0)
        return if (firstView != null) {
            val firstVisiblePosition = getPosition(firstView)
            // Example: with the first child at position 3, y = -40 and cached heights 100, 120 and
            // 80, the result is 40 + 300 = 340. Positions that were never measured add 0.
            val firstVisibleOffset = -firstView.y.toInt()

            // Adds the cached heights of all items above the first attached child
            (0 until firstVisiblePosition).fold(firstVisibleOffset) { offset, position ->
                offset + (itemHeights[position] ?: 0)
            }
        } else {
            super.computeVerticalScrollOffset(state)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view != null) {
                itemHeights[getPosition(view)] = view.height
            }
        }
    }
}

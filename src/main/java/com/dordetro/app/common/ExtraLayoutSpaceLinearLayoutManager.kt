package com.dordetro.app.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] that lays out extra space on both sides of the visible area,
 * [offscreenPageLimit] times the size of the visible area.
 */
class ExtraLayoutSpaceLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val offscreenPageLimit: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Index 0 holds the start side and index 1 the end side. For example, a limit of 2 with a 1080
     * px width and no padding gives 2160 px on each side. A limit of 0 adds nothing.
     */
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val space = if (getOrientation() == RecyclerView.HORIZONTAL)
            offscreenPageLimit * (width - paddingLeft - paddingRight)
        else offscreenPageLimit * (height - paddingTop - paddingBottom)
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }
}

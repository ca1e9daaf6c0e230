/*
 * Adds per-item insets that space a grid of spanCount columns by spacing, finding each item's
 * column from its adapter position; getItemOffsets picks side and vertical rules from the two
 * include flags.
 */
package app.recycler2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeSides: Boolean = false,
    private val includeTopBottom: Boolean = false,
    private val trimLastEdge: Boolean = false,
    private val edgeOffset: Int = spacing
) : RecyclerView.ItemDecoration() {

    private fun applySideOffsets(outRect: Rect, col: Int) {
        // Gives every item the same total side inset: with spanCount 3 and spacing 30, left/right
        // come out 0/20, 10/10 and 20/0, so neighbours sit 30 apart and the outer edges stay bare.
        outRect.left = col * spacing / spanCount
        outRect.right = spacing - (col + 1) * spacing / spanCount
    }

    private fun applyTopOffset(outRect: Rect, position: Int) {
        if (position >= spanCount) outRect.top = edgeOffset
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val col = position % spanCount

        if (!includeSides && !includeTopBottom) {
            applySideOffsets(outRect, col)
            applyTopOffset(outRect, position)
            return
        }

        if (includeSides) {
            // This variant also insets the outer edges: the same example gives 30/10, 20/20 and
            // 10/30.
            outRect.left = spacing - col * spacing / spanCount
            val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
            // True only for the last adapter item when it sits alone in a row's first column; its
            // right inset then matches its left.
            val isFinalSingleCol = trimLastEdge && col == 0 && position == lastIndex
            outRect.right = if (isFinalSingleCol) outRect.left else (col + 1) * spacing / spanCount
        } else {
            applySideOffsets(outRect, col)
        }

        if (includeTopBottom) {
            if (position < spanCount) outRect.top = edgeOffset
            outRect.bottom = edgeOffset
        } else {
            applyTopOffset(outRect, position)
        }
    }
}

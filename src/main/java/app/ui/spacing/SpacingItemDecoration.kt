/*
 * Adds a uniform gap below every RecyclerView item, and on the left and right too when
 * includeSides is set, while the top offset is left as passed in.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private var spacing: Int,
    private val includeSides: Boolean = false) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        with(outRect) {
            bottom = spacing
            if (includeSides) {
                right = spacing
                left = spacing
            }
        }
    }
}

package pool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.R

/**
 * Grid lines between the cells of a stats table: a thin line under and beside every cell, and a
 * thicker line under a cell whose row ends a group (the cell's R.id.specialDelimiterTag is true).
 */
class StatsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val line = Math.max(1, Math.round(context.resources.displayMetrics.density))
    private val paint = Paint().apply { color = Color.rgb(0xD0, 0xD0, 0xD0) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, line, if (isDelimiter(view)) line * 3 else line)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val bottom = child.bottom + if (isDelimiter(child)) line * 3 else line
            canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + line).toFloat(), bottom.toFloat(), paint)
            canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + line).toFloat(), child.bottom.toFloat(), paint)
        }
    }

    private fun isDelimiter(view: View) = view.getTag(R.id.specialDelimiterTag) == true
}

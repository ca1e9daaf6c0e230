package com.dordetro.app.team.roster

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.montrealcanadiens.Dordetro.R

/**
 * Gives each roster cell its span: section titles take the full row, other cells one column
 *
 * @param tab The [RosterTeamTabView] that provides the column count.
 */
class RosterSpanSizeLookup(
    private val recyclerView: RecyclerView,
    private val tab: RosterTeamTabView
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Returns the span of the cell at the given position
     *
     * @param position The position of the item in the list
     * @return The column count for a section title cell, else 1.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = recyclerView.adapter
        // The view type is compared with a layout id, so this depends on the adapter reporting the
        // selector's layout id as its view type. With 3 columns a title spans 3 and each player 1;
        // with no adapter every cell spans 1.
        return if (adapter != null && adapter.getItemViewType(position) == R.layout.roster_section_title_item) {
            tab.columnCount
        } else {
            1
        }
    }
}

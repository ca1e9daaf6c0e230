/*
 * Binds a list of choice buttons to a RecyclerView. When the item count is unchanged it reuses the
 * current adapter; otherwise it rebuilds the layout manager, adapter and spacing decoration for a
 * one- or two-column grid.
 */
package app.binding

import adapter.GenericViewModelAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppResources
import app.indicator.ButtonViewModel
import app.recycler2.GridSpacingDecoration
import ui.statusbar.DimensionUtils
import ui.statusbar.RecyclerViewUtils

object ChoiceGridBinder {

    @JvmStatic
    fun bindChoices(recyclerView: RecyclerView, choices: List<ButtonViewModel>) {
        val choicesAdapter = recyclerView.adapter

        // The same count means the same column choice, so only the items are swapped. A null
        // adapter gives null here and forces a rebuild, even for an empty list.
        if (choicesAdapter?.itemCount == choices.size) {
            (recyclerView.adapter as GenericViewModelAdapter<ButtonViewModel>).submitList(choices)
        } else {
            // More than six choices use two columns: 7 choices give 2 columns, and 6 give 1.
            val columns = if (choices.size > 6) {
                2
            } else {
                1
            }

            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columns).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the adapter at layout time, so it sees the adapter set below.
                        // Example: with 7 items in 2 columns, position 6 spans both columns.
                        val count = recyclerView.adapter?.itemCount ?: 0

                        // With two columns and an odd count, the last item fills the whole row
                        return if (columns == 2 && count % 2 == 1 && position == count - 1) 2
                        else 1
                    }
                }
            }

            recyclerView.adapter = GenericViewModelAdapter<ButtonViewModel>(AppResources.ResourceIdTable.choiceButtonItem).also {
                it.submitList(choices)
            }

            // Old decorations are cleared first so that spacing does not stack up on each rebuild.
            RecyclerViewUtils.removeItemDecorations(recyclerView)

            recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    spanCount = columns,
                    spacing = DimensionUtils.dpToPx(8),
                    includeSides = true,
                    includeTopBottom = true,
                    trimLastEdge = true
                )
            )
        }
    }
}

/*
 * Shows selectable player rows in a horizontally scrolling grid of two rows. The first bind
 * creates the layout manager and adapter; later binds only submit the new rows.
 */
package app.binding

import adapter.GenericViewModelAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppResources
import app.ui.scoring.SelectableRow

object PlayerListBinder {
    @JvmStatic
    fun bindPlayers(recyclerView: RecyclerView, players: List<SelectableRow>) {
        // A null adapter marks the first bind; later binds assume the adapter created here and
        // cast to it.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2, RecyclerView.HORIZONTAL, false)

            recyclerView.adapter = GenericViewModelAdapter<SelectableRow>(AppResources.ResourceIdTable.predictorPlayerItem).also {
                it.submitList(players)
            }
        } else {
            (recyclerView.adapter as GenericViewModelAdapter<SelectableRow>).submitList(players)
        }
    }


}

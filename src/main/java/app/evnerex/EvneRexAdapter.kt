/*
 * Binds each list item through BindingListAdapter, then rotates its view by the
 * screen-width-derived angle from EvneRexViewHolder.computeAngle.
 */
package app.evnerex

import androidx.recyclerview.widget.RecyclerView
import dp.BindingListAdapter

class EvneRexAdapter(
    callback: EvneRexItemCallback,
    layoutMapper: LayoutTypeMapper
) :
    // 5 is the data binding variable id of each item
    BindingListAdapter(5, callback, layoutMapper) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Runs after the base bind on each call, so a recycled view gets the angle recomputed
            // whenever it is rebound.
            holder.itemView.rotation = EvneRexViewHolder.computeAngle(holder.itemView.context)
        }
}

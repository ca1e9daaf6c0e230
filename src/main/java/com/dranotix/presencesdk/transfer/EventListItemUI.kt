/*
 * A list row that reports its view type and binds itself to a view holder.
 */
package com.dranotix.presencesdk.transfer

import androidx.recyclerview.widget.RecyclerView

interface EventListItemUI {
    fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI)
    fun getViewType(): Int
}

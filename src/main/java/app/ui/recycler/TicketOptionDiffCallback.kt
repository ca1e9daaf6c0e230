package app.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import app.tickets.TicketOptionItem

/** Diffs the entries of the tickets tab: the same entry by isSameAs, the same content by equals. */
class TicketOptionDiffCallback : DiffUtil.ItemCallback<TicketOptionItem>() {
    override fun areItemsTheSame(oldItem: TicketOptionItem, newItem: TicketOptionItem): Boolean = oldItem.isSameAs(newItem)

    override fun areContentsTheSame(oldItem: TicketOptionItem, newItem: TicketOptionItem): Boolean = oldItem == newItem
}

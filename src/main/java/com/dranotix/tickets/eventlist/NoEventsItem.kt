package com.dranotix.tickets.eventlist

import androidx.recyclerview.widget.RecyclerView

import com.dranotix.presencesdk.transfer.EventListItemUI

/**
 * When there are no events for current user.
 */
class NoEventsItem : EventListItemUI {
    override fun getViewType(): Int = 2
    /**
     * Nothing to bind, since this item carries no data.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {}
}

/*
 * Holds one invite row's data and its accept state, and binds itself into an InvitesViewHolder.
 * acceptingState is a var, so UI actions can change it in place before a redraw.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.presencesdk.transfer.EventListItemUI

data class InviteItem(
    val senderName: String,
    val inviteId: String,
    val eventId: String,
    var acceptingState: State = State.NORMAL
) : EventListItemUI {

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Both casts throw ClassCastException if a different holder or item type is passed.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        (viewHolder as InvitesViewHolder)
            .bindItems(item as InviteItem)
    }

    enum class State {
        NORMAL, ACCEPTING, ACCEPTED
    }
}

/*
 * Represents one pending invite in the events list. bind turns the item into the presence SDK's
 * row type and hands that to its view holder.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.presencesdk.transfer.EventListItemUI
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InvitesViewHolder
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InviteItem as InviteRow

/**
 * A pending transfer invite in the events list.
 */
data class InviteItem(
    val senderName: String,
    val senderLastName: String?,
    val senderEmail: String?,
    val note: String?,
    val inviteId: String,
    val eventId: String,
    val orderId: String?,
    val source: EventSource?,
    var acceptingState: State = State.NORMAL
) : EventListItemUI {

    /**
     * Every invite uses view type 0.
     */
    override fun getViewType(): Int = 0

    /**
     * The holder must be an InvitesViewHolder and the item an InviteItem, or the casts throw.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        // Only the sender's first name, the invite id, the event id and the state reach the row;
        // last name, email, note, order and source are not passed.
        val invite = item as InviteItem
        (viewHolder as InvitesViewHolder).bindItems(
            InviteRow(invite.senderName, invite.inviteId, invite.eventId, InviteRow.State.valueOf(invite.acceptingState.name))
        )
    }

    /**
     * The names must match the row's State entries: valueOf maps by name and throws
     * IllegalArgumentException for a name it lacks.
     */
    enum class State {
        NORMAL, ACCEPTING, ACCEPTED
    }
}

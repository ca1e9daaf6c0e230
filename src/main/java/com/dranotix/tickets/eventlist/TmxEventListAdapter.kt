/*
 * Keeps one flat list of rows for an events RecyclerView: invite rows stay at the front, and event
 * rows or a single no-events row follow them. Each row item reports its own view type and binds
 * itself, and onCreateViewHolder chooses the layout from that type. swapList, swapInviteList and
 * setNoEventsState each replace only their own part of the list and then redraw the whole list.
 * Invite button taps go through inviteRowCallback back to the InviteViewCallback the caller
 * supplied.
 */
package com.dranotix.tickets.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.presencesdk.transfer.EventItemUI
import com.dranotix.presencesdk.transfer.EventListItemUI
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InvitesViewHolder
import com.dranotix.tickets.R
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteViewCallback
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InviteItem as InviteRow
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InviteViewCallback as InviteRowCallback

/**
 * Rows of one events list: pending invites first, then the events, or the no-events row.
 */
class TmxEventListAdapter(
    events: List<TmxEventListModel.EventInfo>,
    private val listener: TmxEventListView.OnListFragmentInteractionListener,
    private val onInviteAction: InviteViewCallback,
    private val isAssignFlowEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is mutable so invites can be inserted and removed without rebuilding the event
     * rows.
     */
    private val items: MutableList<EventListItemUI> = EventItemUI.mapToEventItemUI(events).toMutableList()

    /**
     * The invite buttons report the row's item; the listener gets the full invite of the same id.
     */
    private val inviteRowCallback = object : InviteRowCallback {
        // If the invite has left the list by the time the tap is handled, the lookup throws
        // instead of reporting a stale row.
        override fun getOnAccept(): (InviteRow) -> Unit = { row -> onInviteAction.onAccept(getInviteAtPosition(row.inviteId)) }
        override fun getOnDetails(): (InviteRow) -> Unit = { row -> onInviteAction.onDetails(getInviteAtPosition(row.inviteId)) }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later when
         * it binds.
         */
        private val name: TextView = v.findViewById<TextView>(R.id.tickets_tv_event_name)!!
        private val venue: TextView = v.findViewById<TextView>(R.id.tickets_tv_event_venue)!!

        fun bindItems(eventInfo: TmxEventListModel.EventInfo) {
            name.text = eventInfo.mEventName
            venue.text = eventInfo.mEventVenue
            // The click listener is set again on every bind, so a recycled row reports the event
            // it currently shows.
            itemView.setOnClickListener { listener.onListFragmentInteraction(eventInfo) }
        }
    }

    private class NoEventsViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // These numbers must match what each item's getViewType returns; any type other than 0
            // or 1 gets the no-events layout.
            0 -> InvitesViewHolder(inflater.inflate(R.layout.tickets_item_invite, parent, false), inviteRowCallback)
            1 -> ViewHolder(inflater.inflate(R.layout.tickets_item_event, parent, false))
            else -> NoEventsViewHolder(inflater.inflate(R.layout.tickets_item_no_events, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item binds itself and passes itself as the data, so the holder must be of the class
        // created for that item's view type.
        items[position].bind(holder, items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the events (and a no-events row); invites stay in place.
     */
    fun swapList(events: List<TmxEventListModel.EventInfo>) {
        // Events and any no-events row are removed in one pass, so calling this twice never
        // duplicates rows.
        items.removeAll { it !is InviteItem }
        items.addAll(EventItemUI.mapToEventItemUI(events))
        notifyDataSetChanged()
    }

    /**
     * Replaces the invites; they stay above the events.
     */
    fun swapInviteList(invites: List<InviteItem>) {
        items.removeAll { it is InviteItem }
        // Invites are inserted at index 0 so they stay ahead of all events. For example, two
        // invites and three events give the rows I1, I2, E1, E2, E3.
        items.addAll(0, invites)
        notifyDataSetChanged()
    }

    fun setNoEventsState() {
        // This clears rows the same way swapList does, so calling it twice still leaves exactly
        // one no-events row.
        items.removeAll { it !is InviteItem }
        items.add(NoEventsItem())
        notifyDataSetChanged()
    }

    /**
     * Throws NoSuchElementException when no invite has this id.
     */
    fun getInviteAtPosition(inviteId: String): InviteItem =
        items.filterIsInstance<InviteItem>().first { it.inviteId == inviteId }

    fun removeInvite(invite: InviteItem) {
        // indexOf compares items with equals; an invite not in the list gives -1, and then nothing
        // changes.
        val position = items.indexOf(invite)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun updateInviteStatus(invite: InviteItem) {
        val position = items.indexOf(invite)
        // The caller changes the item in place; this only asks for that row to be bound again.
        if (position >= 0) notifyItemChanged(position)
    }
}

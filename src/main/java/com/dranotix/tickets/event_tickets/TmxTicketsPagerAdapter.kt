package com.dranotix.tickets.event_tickets

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * One page per ticket of the event, each a [TmxSingleTicketView]. Pages are rebuilt whenever the
 * tickets or the loading state change, so they always show the current list.
 */
class TmxTicketsPagerAdapter(
    fragmentManager: FragmentManager,
    private var tickets: List<TmxEventTicketsResponseBody.EventTicket>,
    private val eventInfo: TmxEventListModel.EventInfo?,
    private val showViewTicketButton: Boolean,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var ticketsLoading = false

    override fun getCount(): Int = tickets.size

    override fun getItem(position: Int): Fragment =
        TmxSingleTicketView.newInstance(tickets[position], eventInfo, position, showViewTicketButton, ticketsLoading)

    override fun getItemPosition(item: Any): Int = POSITION_NONE

    fun swapData(list: List<TmxEventTicketsResponseBody.EventTicket>) {
        tickets = list
        notifyDataSetChanged()
    }

    /**
     * While tickets load, the pages show their progress bar and hide the view-ticket button.
     */
    fun setTicketsLoading(ticketsLoading: Boolean, context: Context?) {
        if (context == null || this.ticketsLoading == ticketsLoading) return
        this.ticketsLoading = ticketsLoading
        notifyDataSetChanged()
    }
}


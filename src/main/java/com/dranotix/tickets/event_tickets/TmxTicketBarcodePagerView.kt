/*
 * Hosts a pager of barcode pages, one per ticket read from the file named in its arguments, and
 * opens on the given position. Every rebuild goes through showTickets, which stores the list,
 * installs a new adapter over it, moves to the position and reports that ticket's background to
 * the activity. Page selections report the background the same way. While resumed, the tickets tab
 * listens for the local broadcast of updated tickets, reloads the list from the file named in the
 * broadcast extras and rebuilds the pages, keeping the current index inside the new list.
 */
package com.dranotix.tickets.event_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.dranotix.tickets.util.PresenceSdkFileUtils

/**
 * Tickets tab of the ticket access screen: one barcode page per ticket of the file it is given,
 * starting at the given position. Each selected ticket hands its background to the screen, and
 * refreshed tickets that the screen broadcasts replace the pages.
 */
open class TmxTicketBarcodePagerView : Fragment(), TmxTicketAccessPagerView.PagerFragment, TmxTicketBarcodePagerContract.View {

    companion object {
        /**
         * Key of the ticket file name, used both in this fragment's arguments and in the bundle
         * extras of the update broadcast that onReceive reads.
         */
        internal const val ARG_FILE = "event_tickets"
        private const val ARG_POSITION = "ticket_position"

        /**
         * onViewCreated reads both values back through requireArguments, which throws when a
         * fragment made without newInstance has no arguments.
         */
        @JvmStatic
        fun newInstance(fileName: String, ticketPosition: Int): TmxTicketBarcodePagerView =
            TmxTicketBarcodePagerView().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE, fileName)
                    putInt(ARG_POSITION, ticketPosition)
                }
            }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pager: ViewPager
    /**
     * The list the current adapter and reportBackground read; showTickets replaces it before
     * installing each new adapter.
     */
    private var tickets: List<TmxEventTicketsResponseBody.EventTicket> = emptyList()

    /** The vouchers tab shows the same pages but follows neither the background nor refreshes. */
    protected open val isTicketsTab = true

    private val ticketsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val fileName = intent.getBundleExtra(TmxTicketAccessPagerView.BUNDLE_EXTRAS)?.getString(ARG_FILE)
            val list = PresenceSdkFileUtils.retrieveTicketList(context, fileName)
            // An empty list leaves the pages as they are. Otherwise the index is kept but capped
            // at the last ticket: with the pager on index 4 and a refreshed list of 3 tickets, the
            // pager moves to index 2.
            if (list.isNotEmpty()) showTickets(list, pager.currentItem.coerceAtMost(list.size - 1))
        }
    }

    /**
     * Built in code and given a generated id, since a FragmentStatePagerAdapter throws when its
     * container view has no id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager(inflater.context).apply { id = View.generateViewId() }.also { pager = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = reportBackground(position)
        })
        val args = requireArguments()
        showTickets(PresenceSdkFileUtils.retrieveTicketList(requireContext(), args.getString(ARG_FILE)), args.getInt(ARG_POSITION))
    }

    private fun showTickets(list: List<TmxEventTicketsResponseBody.EventTicket>, position: Int) {
        tickets = list
        // A new adapter on each call, using the child fragment manager;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tickets.size
            override fun getItem(position: Int): Fragment = TmxTicketBarcodeView.newInstance(tickets[position])
        }
        // ViewPager clamps a position outside the pages to the nearest valid one, so the next line
        // reports pager.currentItem rather than the requested position.
        pager.currentItem = position
        reportBackground(pager.currentItem)
    }

    private fun reportBackground(position: Int) {
        // An empty list or an index outside the list reports nothing.
        val ticket = tickets.getOrNull(position) ?: return
        if (!isTicketsTab) return
        // getVipColor is only called when the ticket's vipColor text is present.
        val vipColor = if (ticket.vipColor.isNullOrEmpty()) -1 else ticket.getVipColor()
        (activity as? TmxTicketBarcodePagerContract.BackgroundChangeListener)
            ?.onBackgroundChanged(ticket.mEventImageLink, vipColor, position)
    }

    override fun onResume() {
        super.onResume()
        // Register here and unregister in onPause behind the same isTicketsTab check, so every
        // unregister matches a register and refreshes arrive only while resumed.
        if (isTicketsTab) LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(ticketsReceiver, IntentFilter(TmxTicketAccessPagerView.ACTION_UPDATE_AVAILABLE_TICKETS))
    }

    override fun onPause() {
        super.onPause()
        if (isTicketsTab) LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ticketsReceiver)
    }

    override fun getViewPager(): ViewPager = pager

    override fun getCurrentPagerIndexPosition(): Int = pager.currentItem
}

package com.dranotix.tickets.eventlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranotix.tickets.event_tickets.EventsScreenType

/**
 * The two pages of the events screen: upcoming events first, then past events.
 */
class EventsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = EventsScreenType.values().size

    override fun createFragment(position: Int): Fragment =
        TmxEventListView.newInstance(EventsScreenType.values()[position])
}

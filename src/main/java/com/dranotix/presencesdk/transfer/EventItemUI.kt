/*
 * Wraps one event as a row in a RecyclerView list of mixed EventListItemUI rows, with view type 1
 * and binding through the event list adapter's view holder. The companion helpers build rows from
 * events and remove event rows from a mixed list, leaving other row kinds in place.
 */
package com.dranotix.presencesdk.transfer

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.eventlist.TmxEventListAdapter
import com.dranotix.tickets.eventlist.TmxEventListModel

class EventItemUI(val eventInfo: TmxEventListModel.EventInfo) : EventListItemUI {

    private val viewType = 1

    /**
     * Both arguments are cast, so a holder other than TmxEventListAdapter.ViewHolder or an item
     * other than EventItemUI throws ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        (viewHolder as TmxEventListAdapter.ViewHolder).bindItems((item as EventItemUI).eventInfo)
    }

    override fun getViewType() = viewType

    companion object {

        @JvmStatic
        fun clear(items: MutableList<EventListItemUI>) {
            val iterator = items.iterator()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removal inside a for-each loop would throw.
            while (iterator.hasNext()) {
                val isEventInfoItem = iterator.next() is EventItemUI
                if (isEventInfoItem) iterator.remove()
            }
        }

        @JvmStatic
        fun mapToEventItemUI(eventInfoList: List<TmxEventListModel.EventInfo>): List<EventListItemUI> {
            val list = mutableListOf<EventListItemUI>()
            eventInfoList.forEach { eventInfo ->
                list.add(EventItemUI(eventInfo))
            }
            return list
        }
    }
}

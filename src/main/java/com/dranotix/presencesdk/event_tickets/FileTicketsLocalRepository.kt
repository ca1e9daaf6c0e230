/*
 * Loads and saves one event's ticket list in a local file through the list storage, naming the
 * file from the event, date, user and list name.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class FileTicketsLocalRepository(
    private val listDataStorage: TmxListDataStorage<EventTicket>
) : TicketsLocalRepository {

    private fun getFileName(
        eventInfo: EventInfo,
        eventDate: String,
        userName: String,
        listName: String
    ): String {
        // Host events use the fixed owner "host" instead of the user, so their file name does not
        // depend on who is signed in. Otherwise, dots in the user name become hyphens.
        val ownername =
            if (eventInfo.mIsHostEvent) "host" else userName.replace(".", "-")
        val date = eventDate.replace("/", "-")
        val tappedEventIndex = if (eventInfo.isSeriesChild &&
            eventInfo.tapEventId?.isNotBlank() == true
        ) {
            "-" + eventInfo.tapEventId
        } else {
            ""
        }
        // For example, user a.b, event E1, date x/y, list L and a series child with tapEventId T9
        // give a-b_E1_x-y_-T9_L_.ser. Without the tap id that part is empty, giving
        // a-b_E1_x-y__L_.ser.
        return (ownername
                + "_" + eventInfo.mEventId
                + "_" + date
                + "_" + tappedEventIndex
                + "_" + listName
                + "_") + ".ser"
    }

    override suspend fun loadTickets(
        eventInfo: EventInfo,
        eventDate: String,
        userName: String,
        listName: String
    ): List<EventTicket> {
        // Loading and saving both build the name through getFileName, so they always point to the
        // same file. Nothing stored reads as no tickets.
        return listDataStorage.getLatestKnownDataFromLocalFile(getFileName(eventInfo, eventDate, userName, listName)).orEmpty()
    }

    override suspend fun persistTickets(
        eventInfo: EventInfo,
        tickets: List<EventTicket>,
        eventDate: String,
        userName: String,
        listName: String
    ): Boolean {
        return listDataStorage.storeLatestDataToLocalFile(tickets, getFileName(eventInfo, eventDate, userName, listName))
    }
}

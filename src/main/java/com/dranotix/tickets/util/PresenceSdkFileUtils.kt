package com.dranotix.tickets.util

import android.content.Context
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

/**
 * Hands ticket lists between the SDK's screens through a file of the SDK cache.
 */
object PresenceSdkFileUtils {

    /**
     * Stores the tickets under [fileName]; false when nothing could be stored.
     */
    @JvmStatic
    fun storeTicketList(context: Context?, tickets: List<EventTicket>?, fileName: String): Boolean {
        if (context == null || tickets == null) return false
        return TmxListDataStorage(context, EventTicket::class.java).storeLatestDataToLocalFile(tickets, fileName)
    }

    /**
     * The tickets stored under [fileName], empty when there are none.
     */
    @JvmStatic
    fun retrieveTicketList(context: Context?, fileName: String?): List<EventTicket> {
        if (context == null || fileName == null) return emptyList()
        return TmxListDataStorage(context, EventTicket::class.java).getLatestKnownDataFromLocalFile(fileName).orEmpty()
    }
}

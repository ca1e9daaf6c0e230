/*
 * Implements FileDeleter by passing the file name straight to the ticket list storage, with no
 * checks or error handling of its own.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class TicketsTempFileDeleter(
    private val listDataStorage: TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket>
) : FileDeleter {

    override suspend fun deleteFile(fileName: String) {
        listDataStorage.deleteFile(fileName)
    }
}

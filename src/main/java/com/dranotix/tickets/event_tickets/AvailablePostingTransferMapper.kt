/*
 * Splits a ticket list into tickets whose posting status is AVAILABLE and tickets whose transfer
 * status is AVAILABLE, keeping the input order.
 */
package com.dranotix.tickets.event_tickets
import com.dranotix.presencesdk.event_tickets.TicketsFetcher

internal class AvailablePostingTransferMapper {
    fun getAvailablePostingTransferTickets(
        tickets: List<TmxEventTicketsResponseBody.EventTicket>?
    ): TicketsFetcher.PostingTransferTickets {
        tickets?.let { passedTickets ->
            val availablePosting =
                ArrayList<TmxEventTicketsResponseBody.EventTicket>()
            val availableTransfer =
                ArrayList<TmxEventTicketsResponseBody.EventTicket>()
            for (currentTicket in passedTickets) {
                // The two checks are independent, so a ticket available for both goes into both
                // lists, and a ticket matching neither is dropped.
                if ("AVAILABLE" == currentTicket.mTransferStatus) {
                    availableTransfer.add(currentTicket)
                }
                if ("AVAILABLE" == currentTicket.mPostingStatus) {
                    availablePosting.add(currentTicket)
                }
            }
            return TicketsFetcher.PostingTransferTickets(availablePosting, availableTransfer)
        }
        // A null list yields a default-constructed PostingTransferTickets.
        return TicketsFetcher.PostingTransferTickets()
    }
}

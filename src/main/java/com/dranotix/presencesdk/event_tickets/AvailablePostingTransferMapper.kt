/*
 * Splits tickets into those whose posting status is AVAILABLE and those whose transfer status is
 * AVAILABLE, and returns both lists together as PostingTransferTickets.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

class AvailablePostingTransferMapper {
    @Suppress("PMD.SimplifyBooleanReturns")
    fun getAvailablePostingTransferTickets(tickets: List<EventTicket>?): TicketsFetcher.PostingTransferTickets {
        if (tickets == null ) {
            // Null input returns PostingTransferTickets built with its default arguments.
            return TicketsFetcher.PostingTransferTickets()
        }
        val postingTickets: MutableList<EventTicket> = ArrayList()
        val transferTickets: MutableList<EventTicket> = ArrayList()
        for (eventTicket in tickets) {
            // The two checks are independent, so a ticket can appear in both lists. The comparison
            // is exact and case-sensitive.
            if ("AVAILABLE" == eventTicket.mTransferStatus) {
                transferTickets.add(eventTicket)
            }
            if ("AVAILABLE" == eventTicket.mPostingStatus) {
                postingTickets.add(eventTicket)
            }
        }
        return TicketsFetcher.PostingTransferTickets(postingTickets, transferTickets)
    }
}

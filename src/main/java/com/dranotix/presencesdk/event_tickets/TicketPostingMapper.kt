/*
 * Turns resale posting items into event ticket rows, one per posting whose first ticket is not
 * AVAILABLE. Each row takes its seat, order and price fields from that first ticket, and postings
 * with a null or empty ticket list yield no row.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

class TicketPostingMapper {

    /**
     * Maps the TmxPostingItem list to EventTicket ticket list
     * that should have the same structure
     */
    fun map(
        postingItemList: List<TmxPostingDetailsResponseBody.TmxPostingItem>
    ): List<TmxEventTicketsResponseBody.EventTicket> {


        val ticketList = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
        for (postingItem in postingItemList) {
            val tickets = postingItem.tickets ?: continue
            if (tickets.isEmpty()) {
                continue
            }
            // Only the first ticket supplies the row's fields; the rest of the list only decides
            // whether there is a seat range and where it ends.
            val ticket = tickets.first()
            // Tickets that are still available are not posted, so they are skipped
            if ("AVAILABLE" == ticket?.postingStatus) {
                continue
            }
            val eventTicket = TmxEventTicketsResponseBody.EventTicket()
            eventTicket.mPostingId = postingItem.postingId
            eventTicket.mPosting = TmxPostingDetailsResponseBody.TmxPostingItem(postingItem)
            eventTicket.mSectionLabel = ticket.sectionLabel
            eventTicket.mRowLabel = ticket.rowLabel
            eventTicket.mOrderId = ticket.orderId
            eventTicket.mTicketType = ticket.ticketType
            // A non-null postingId on the ticket replaces the posting item's id set above; a null
            // one keeps that item id.
            if (ticket.postingId != null) {
                eventTicket.mPostingId = ticket.postingId
            }
            eventTicket.mTicketPrice = ticket.ticketPrice
            eventTicket.mIsHostTicket = ticket.isHostTicket
            eventTicket.mTicketId = ticket.ticketId
            eventTicket.mSeatPostingId = ticket.seatPostingId
            // A posting of several tickets is shown as a seat range
            val ticketRange = tickets.takeIf { tickets.size > 1 }
            if (ticketRange != null) {
                eventTicket.mSeatLabel = ticket.seatLabel + "-" + ticketRange.last().seatLabel
            } else {
                eventTicket.mSeatLabel = ticket.seatLabel
                eventTicket.setBarcode(ticket.barcode)
                eventTicket.setBarcodeUrl(ticket.barcodeUrl)
                eventTicket.mRenderStatus = ticket.renderStatus
                eventTicket.mTransferStatus = ticket.transferStatus
            }
            // NOT AVAILABLE is shown as POSTED; any other status, including null, is copied as it
            // is.
            if ("NOT AVAILABLE" == ticket.postingStatus) {
                eventTicket.mPostingStatus = "POSTED"
            } else {
                eventTicket.mPostingStatus = ticket.postingStatus
            }
            ticketList.add(eventTicket)
        }
        return ticketList
    }
}

/*
 * Builds one event ticket row per transfer detail item. Each row combines the item's transfer,
 * order and seat fields with the streaming, host and mUseTmtt flags taken from the shared event
 * info. A helper turns the item's status into display text.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

class TicketTransferMapper {

    fun map(
        eventInfo: TmxEventListModel.EventInfo,
        transferItemList: List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>
    ): List<TmxEventTicketsResponseBody.EventTicket> {
        val ticketList = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
        for (transferItem in transferItemList) {
            val eventTicket = TmxEventTicketsResponseBody.EventTicket()
            eventTicket.mTransferDate = transferItem.transferDate
            eventTicket.mTransferId = transferItem.transferId
            eventTicket.recipient = transferItem.recipient
            eventTicket.mStreamingEvent = eventInfo.mStreamingEvent
            // The host flag comes from the event, not the transfer item, so every row from one
            // call gets the same value.
            eventTicket.mIsHostTicket = eventInfo.mIsHostEvent
            eventTicket.mUseTmtt = eventInfo.mUseTmtt
            eventTicket.mRefOrderId = transferItem.refOrderId

            eventTicket.mSectionLabel = transferItem.sectionLabel
            eventTicket.mRowLabel = transferItem.rowLabel

            // A non-blank end seat gives a range, e.g. start 3 and end 6 give "3-6"; a null or
            // blank end gives only the start seat.
            eventTicket.mSeatLabel = if (transferItem.endSeatNumber.isNullOrBlank().not())
                "${transferItem.startSeatNumber}-${transferItem.endSeatNumber}" else "${transferItem.startSeatNumber}"


            // The item's ticket count is stored as the number of tickets sent.
            eventTicket.mTransferSentCount = transferItem.ticketCount
            setTransferStatus(eventTicket, transferItem)

            ticketList.add(eventTicket)
        }
        return ticketList
    }

    private fun setTransferStatus(
        ticket: TmxEventTicketsResponseBody.EventTicket,
        item: TmxTransferDetailsResponseBody.TmxTransferDetailItem
    ) {
        // The match is case-sensitive and covers only "complete" and "pending"; any other status,
        // including null, leaves mTransferStatus as the new ticket had it.
        if ("complete" == item.status) {
            ticket.mTransferStatus = "TRANSFER COMPLETE"
        }
        if ("pending" == item.status) {
            ticket.mTransferStatus = "TRANSFER PENDING"
        }
    }
}

/*
 * Copies event-level details from an EventInfo onto each ticket of that event and recounts the
 * event's resale and transfer totals from the tickets' status strings. map first resets the four
 * counters. For each ticket it then fills the event fields and runs the posting and transfer
 * checks, which change both the ticket and the shared EventInfo in place.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class EventTicketMapper {
    private fun computePostingStatus(
        eventInfo: TmxEventListModel.EventInfo,
        ticket: EventTicket
    ) {
        // Matching is exact and case-sensitive, and any other value changes nothing. With tickets
        // marked SOLD, POSTED and PENDING POSTED, mResaleCount ends at 3 and mResaleSoldCount at
        // 1.
        when (ticket.mPostingStatus) {
            "SOLD" -> {
                ticket.mResaleSoldCount = 1 // We only track it as existing or not.
                eventInfo.mResaleSoldCount++
                eventInfo.mResaleCount++
            }
            "POSTED", "PENDING POSTED" -> {
                ticket.mResaleListedCount = 1
                eventInfo.mResaleCount++
            }
        }
    }

    private fun computeTransferStatus(
        eventInfo: TmxEventListModel.EventInfo,
        ticket: EventTicket
    ) {
        // A pending transfer adds the ticket's sent count but leaves the complete count alone,
        // while a complete one adds one to each. A pending ticket with mTransferSentCount 2 plus
        // one complete ticket give mTransferCount 3 and mTransferCompleteCount 1.
        when (ticket.mTransferStatus) {
            "TRANSFER PENDING" -> {
                eventInfo.mTransferCount += ticket.mTransferSentCount
            }
            "TRANSFER COMPLETE" -> {
                ticket.mTransferClaimedCount = 1
                eventInfo.mTransferCompleteCount++
                eventInfo.mTransferCount++
            }
        }
    }

    private fun resetEventInfoCounts(eventInfo: TmxEventListModel.EventInfo) {
        eventInfo.mResaleCount = 0
        eventInfo.mResaleSoldCount = 0
        eventInfo.mTransferCount = 0
        eventInfo.mTransferCompleteCount = 0
    }

    fun map(
        tickets: List<EventTicket>,
        eventInfo: TmxEventListModel.EventInfo,
        eventDescription: String
    ) {
        // Without this reset, mapping the same EventInfo twice would double its counts.
        resetEventInfoCounts(eventInfo)

        for (ticket in tickets) {
            ticket.mEventId = eventInfo.mEventId
            ticket.mEventName = eventInfo.mEventName
            ticket.mEventDescription = eventDescription
            ticket.mEventImageLink = eventInfo.mEventImageLink
            ticket.mIsPastEvent = eventInfo.mIsPastEvent
            ticket.mArtistId = eventInfo.mArtistId
            ticket.mArtistName = eventInfo.mArtistName
            ticket.mEventDate = eventInfo.mEventDate
            ticket.mVenue = eventInfo.mEventVenue
            ticket.mVenueDetails = eventInfo.mEventVenueDetails
            ticket.mIsF2FExchangeEnabled = eventInfo.mF2FExchangeEnabled
            ticket.mStreamingEvent = eventInfo.mStreamingEvent
            ticket.mPromoterBranding = eventInfo.mPromoterBranding
            ticket.mUseTmtt = eventInfo.mUseTmtt
            computePostingStatus(eventInfo, ticket)
            computeTransferStatus(eventInfo, ticket)
        }
    }
}

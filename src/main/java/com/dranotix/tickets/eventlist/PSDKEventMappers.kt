package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.PSDKEventTicket
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * The public form of an event of the events API.
 */
fun TmxEventListResponseBody.TmEvent.convertToPSDKEvent(): PSDKEvent = PSDKEvent(
    tapEventId = tapEventId,
    mHostOrders = hostOrders,
    isSeriesChild = isSeriesChild,
    mEventName = eventName,
    mEventDate = eventDate,
    mEventVenue = mVenue?.name,
    mEventVenueDetails = listOfNotNull(mVenue?.city, mVenue?.state).joinToString(", "),
    mHostEventId = mHostEventId,
    eventStatus = eventStatus,
    mVenue = mVenue,
    mEventTypeName = null,
    mChangeStatus = null,
    mEventCode = mArchticsEventCode
)

/**
 * The public form of a ticket of the tickets API.
 */
fun TmxEventTicketsResponseBody.EventTicket.convertToPSDKEventTicket(): PSDKEventTicket = PSDKEventTicket(
    ticketId = mTicketId,
    eventId = mEventId,
    orderId = mOrderId,
    sectionLabel = mSectionLabel,
    rowLabel = mRowLabel,
    seatLabel = mSeatLabel,
    barcode = barcode,
    transferStatus = mTransferStatus,
    postingStatus = mPostingStatus
)

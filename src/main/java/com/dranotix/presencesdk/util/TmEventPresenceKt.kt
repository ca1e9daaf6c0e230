/*
 * Converts a ticket list event into the SDK's PresenceEvent by passing its fields positionally, so
 * the argument order must match PresenceEvent's constructor exactly.
 */
package com.dranotix.presencesdk.util

import com.dranotix.presencesdk.PresenceEvent
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

fun TmxEventListResponseBody.TmEvent.toPresenceEvent(): PresenceEvent {
    // The manage URL is read out null-safely and is null when ticketManagement is absent, while
    // ticketManagement itself is also passed whole as the last argument.
    return PresenceEvent(
        eventId, tapEventId, hostEventId, eventName, mEventImage, ticketManagement?.manageUrl,
        mArchticsEventCode, eventStatus, mColor, eventDate, isPastEvent, isHostEvent,
        isSeriesChild, isStreamingEvent, isSportXREvent, mPromoterBranding, mHealthCheck,
        mVenue, mAttraction, hostOrders, eventOrderIds, mTicketCount,
        isF2FExchangeEnabled, ticketManagement
    )
}

/*
 * Condenses an event from the list response to the fields needed to identify it and its orders.
 */
package com.dranotix.tickets.eventlist

data class ShortEvent(private val event: TmxEventListResponseBody.TmEvent) {
    val source = event.source
    /**
     * HOST takes hostEventId, ARCHTICS and MICROFLEX take archticsEventId, and any other source
     * gives null.
     */
    val eventId: String? = when(source) {
        EventSource.HOST -> event.hostEventId
        EventSource.ARCHTICS, EventSource.MICROFLEX -> event.archticsEventId
        else -> null
    }
    val isChild = event.isSeriesChild
    /**
     * Kept only for series children, otherwise null.
     */
    val tapEventId = if(isChild) {
        event.tapEventId
    } else {
        null
    }
    val hostOrders = event.hostOrders
    val memberIdFilter = event.memberIdFilter
}

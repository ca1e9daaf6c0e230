package com.dranotix.tickets.event_tickets

/**
 * A ticket of an order as the SDK hands it to the app.
 */
data class PSDKEventTicket(
    val ticketId: String?,
    val eventId: String?,
    val orderId: String?,
    val sectionLabel: String?,
    val rowLabel: String?,
    val seatLabel: String?,
    val barcode: String?,
    val transferStatus: String?,
    val postingStatus: String?
)

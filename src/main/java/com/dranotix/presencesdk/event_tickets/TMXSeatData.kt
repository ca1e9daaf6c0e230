/*
 * Carries a ticket's seat restrictions as label and value pairs.
 */
package com.dranotix.presencesdk.event_tickets

data class TMXSeatData(
    val seatRestrictions: List<SeatRestriction>?
) {
    data class SeatRestriction(
        val label: String,
        val value: String
    )
}

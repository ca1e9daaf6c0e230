package com.dranotix.tickets.event_tickets

/**
 * Tickets in seat order: section, then row, then seat; numeric labels compare as numbers. The pager
 * pages and the presenter's ticket list both use this order, so a page position is a list index.
 */
fun sort(tickets: List<TmxEventTicketsResponseBody.EventTicket>): List<TmxEventTicketsResponseBody.EventTicket> {
    val label = { value: String? -> value.orEmpty().trim().let { it.toIntOrNull()?.let { n -> "%010d".format(n) } ?: it } }
    return tickets.sortedWith(compareBy({ label(it.mSectionLabel) }, { label(it.mRowLabel) }, { label(it.mSeatLabel) }))
}

package com.dranotix.tickets.event_tickets

/**
 * The tickets tab of the ticket access screen: its pager position, and the background that the
 * selected ticket asks of the screen.
 */
interface TmxTicketBarcodePagerContract {

    interface View {
        fun getCurrentPagerIndexPosition(): Int
    }

    /** vipColor is -1 when the ticket has none. */
    interface BackgroundChangeListener {
        fun onBackgroundChanged(backgroundURL: String?, vipColor: Int, ticketPosition: Int)
    }
}

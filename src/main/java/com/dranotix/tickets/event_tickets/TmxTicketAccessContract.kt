package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.tickets.common.TmxAlertMessageResponseObject

/**
 * Ticket access screen contract: the View shows data and opens screens, and the Presenter loads
 * tickets and reacts to input.
 */
interface TmxTicketAccessContract {

    /**
     * In displayTicketsWithAddedValue, tabTitles is a leading vararg, so availableTickets and
     * ticketPosition must be passed by name.
     */
    interface View {
        /**
         * Image that fulfills the whole view
         *
         * @param url Source
         */
        fun displayBackgroundImage(url: String)

        /**
         * Add tickets to view
         *
         * @param tickets List with tickets
         */
        fun displayTickets(
            tickets: List<TmxEventTicketsResponseBody.EventTicket>,
            ticketPosition: Int,
        )

        /**
         * Add voucher titles and tickets list if any
         *
         * @param tabTitles Title for tab
         * @param availableTickets List of tickets
         */
        fun displayTicketsWithAddedValue(
            tabTitles: Array<String>,
            availableTickets: List<TmxEventTicketsResponseBody.EventTicket>,
            addedValueTickets: List<TmxEventTicketsResponseBody.EventTicket>,
            ticketPosition : Int
        )

        /**
         * Data to populate Toolbar
         *
         * @param artist Title of the toolbar
         * @param stadiumInfo Description
         */
        fun displayEventTitle(artist: String, stadiumInfo: String, date: String)

        /**
         * Sets only the title, while displayEventTitle also sets stadium info and date.
         */
        fun updateEventTitle(title: String)


        /**
         * @param color color of background
         */
        fun displayVipColor(color: Int)

        /**
         * @param visibility Visibility status
         */
        fun displayVoucherTab(visibility: Boolean)

        /**
         * Show / Hide tab indicator
         *
         * @param visibility Visibility status
         */
        fun displayPageNavigation(visibility: Boolean)

        /**
         * Launch "how to get into event" screen
         *
         * @param selectedTicket Ticket to retrieve the title
         */
        fun openHelp(selectedTicket:TmxEventTicketsResponseBody.EventTicket)

        /**
         * Takes the selected ticket, like openHelp, so each event is tied to one ticket.
         */
        fun sendAnalytics(selectedTicket:TmxEventTicketsResponseBody.EventTicket)

        /**
         * Add promotion message to screen
         *
         * @param alertMessageResponseObject Object with message, clickable text, link
         */
        fun displayAlertMessage(alertMessageResponseObject: TmxAlertMessageResponseObject)

        /**
         * Carries a ticket position, as Presenter.onBackPressed does.
         */
        fun handleBackPressed(ticketPosition: Int)

        /**
         * Refresh the currently available tickets
         *
         * @param data List of tickets
         */
        fun refreshTickets(data: List<TmxEventTicketsResponseBody.EventTicket>)
    }

    interface Presenter {
        /**
         * Request tickets
         */
        fun start(context: Context)

        /**
         * The current page position is passed in, so the back action can depend on which ticket is
         * shown.
         */
        fun onBackPressed(ticketPosition: Int)

        /**
         * There is no ticket argument, but View.openHelp needs one, so the presenter must track
         * the current ticket, e.g. through updateTicketPosition.
         */
        fun onHelpPressed()

        /**
         * Gets alert message
         *
         * @param context Context instance
         */
        fun checkIfAlertMessageRequested(context: Context)

        /**
         * Load background at first start and when the user changes the selected page
         */
        fun backgroundChanged(backgroundURL: String?, vipColor: Int)

        /**
         * Invoke when a new page is rendered
         */
        fun onPageChanged()

        /**
         * @param list list of tickets
         */
        fun swapTickets(list: List<TmxEventTicketsResponseBody.EventTicket>)

        /**
         * Checks to see if the user has a secure account. If the user is secure the presenter will
         * request vouchers.
         */
        fun checkSecureTicketAndVoucher()

        /**
         * Call this when the page changes so later actions use the right ticket.
         */
        fun updateTicketPosition(pos: Int)
    }
}

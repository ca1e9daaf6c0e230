/*
 * Events of the more-ticket-actions flow, covering the web page, deep links, SMS transfer and seat
 * selection. Object events carry no data, while the data classes carry the deep link, event ids,
 * tickets or SMS data the handler needs.
 */
package com.dranotix.presencesdk.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface

sealed class MoreTicketActionsEvent() {
    object OnMoreTicketActionsClicked : MoreTicketActionsEvent()

    object OnMoreTicketActionsPageStarted : MoreTicketActionsEvent()

    object OnCancelTransferSelected: MoreTicketActionsEvent()

    data class OnCloseWithDeeplinkSelected(val deeplink: String): MoreTicketActionsEvent()

    object OnDeepLinkShown : MoreTicketActionsEvent()

    data class OnSMSTransferSelected(val eventIds: List<String>): MoreTicketActionsEvent()

    data class OnSeatSelectionViewOpened(val eventTickets: List<TmxEventTicketsResponseBody.EventTicket>) : MoreTicketActionsEvent()

    object OnSeatsSelected : MoreTicketActionsEvent()

    object OnNextClicked : MoreTicketActionsEvent()

    object NoneAction : MoreTicketActionsEvent()

    /**
     * Being internal, this event can only be created inside this module, and its smsData may be
     * null.
     */
    internal data class OnSentSMSSelected(val smsData: MoreTicketActionsJSInterface.SmsData?) : MoreTicketActionsEvent()
}

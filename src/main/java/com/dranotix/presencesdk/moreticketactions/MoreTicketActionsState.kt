/*
 * Immutable state for the more-ticket-actions screen, holding a web view state and a seat
 * selection state. Both default to Idle, so a new instance asks observers to do nothing.
 */
package com.dranotix.presencesdk.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface

data class MoreTicketActionsState(
    val webViewState: WebViewState = WebViewState.Idle,
    val seatSelectionState: SeatSelectionState = SeatSelectionState.Idle
) {
    sealed class WebViewState {
        object Idle : WebViewState()

        object Start : WebViewState()

        object Close : WebViewState()

        /**
         * The web view activity handles this the same way as Close and finishes; it never reads
         * the deeplink value.
         */
        data class CloseWithDeeplink(val deeplink: String) : WebViewState()
    }

    sealed class SeatSelectionState {
        object Idle : SeatSelectionState()

        object MoveNext : SeatSelectionState()

        data class SelectSeats(val selectedEvents: List<TmxEventTicketsResponseBody.EventTicket>) :
            SeatSelectionState()

        data class TransferViaSMS(val selectedEventIds: List<String>) : SeatSelectionState()

        /**
         * Marked internal, so only code in the same module can build or match this state.
         */
        internal data class SentTextViaSMS(val smsData: MoreTicketActionsJSInterface.SmsData) : SeatSelectionState()
    }
}

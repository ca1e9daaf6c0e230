/*
 * Holds one process-wide state for the more ticket actions screens in a StateFlow, and dispatch
 * turns each event from the page or the UI into that state. Collectors read webViewState and
 * seatSelectionState. Events such as NoneAction, OnDeepLinkShown and OnNextClicked put the default
 * state back, so a state that has been handled is not shown again to a new collector. A StateFlow
 * keeps only its latest value, so a slow collector can miss an intermediate state.
 */
package com.dranotix.presencesdk.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared state for the more ticket actions web view and seat selection.
 * Each dispatched event replaces the whole state with a freshly built one.
 */
object MoreTicketActionsFlow {
    /**
     * Only dispatch writes this, so every change passes through the event mapping below.
     */
    private val _moreTicketActionsState = MutableStateFlow(MoreTicketActionsState())
    /**
     * Read-only view for collectors, and a new subscriber gets the current value at once.
     */
    val moreTicketActionsState: StateFlow<MoreTicketActionsState> = _moreTicketActionsState.asStateFlow()

    suspend fun dispatch(event: MoreTicketActionsEvent) {
        when (event) {
            // Start is the only webViewState set here, and seatSelectionState keeps its default.
            MoreTicketActionsEvent.OnMoreTicketActionsClicked -> {
                _moreTicketActionsState.emit(
                    MoreTicketActionsState(
                        webViewState = MoreTicketActionsState.WebViewState.Start
                    )
                )
            }

            // Drops Start once loading has begun, so the page is not opened a second time.
            MoreTicketActionsEvent.OnMoreTicketActionsPageStarted -> {
                _moreTicketActionsState.emit(MoreTicketActionsState())
            }

            // Close with no deeplink, reached by a cancel from the page or by a null deeplink.
            MoreTicketActionsEvent.OnCancelTransferSelected -> {
                _moreTicketActionsState.emit(
                    MoreTicketActionsState(
                        webViewState = MoreTicketActionsState.WebViewState.Close
                    )
                )
            }

            is MoreTicketActionsEvent.OnSMSTransferSelected -> {
                // Closes the web view and hands the ids to seat selection in one value, so
                // collectors see both together; the list may be empty when the bridge could not
                // parse it.
                _moreTicketActionsState.emit(
                    MoreTicketActionsState(
                        webViewState = MoreTicketActionsState.WebViewState.Close,
                        seatSelectionState = MoreTicketActionsState.SeatSelectionState.TransferViaSMS(
                            event.eventIds
                        )
                    )
                )
            }

            is MoreTicketActionsEvent.OnCloseWithDeeplinkSelected -> {
                _moreTicketActionsState.emit(
                    MoreTicketActionsState(
                        webViewState = MoreTicketActionsState.WebViewState.CloseWithDeeplink(event.deeplink)
                    )
                )
            }

            // Resets the state so CloseWithDeeplink is not acted on again.
            MoreTicketActionsEvent.OnDeepLinkShown -> {
                _moreTicketActionsState.emit(MoreTicketActionsState())
            }

            is MoreTicketActionsEvent.OnSeatSelectionViewOpened -> {
                // webViewState returns to its default here, so opening seat selection also clears
                // an earlier Close.
                _moreTicketActionsState.emit(
                    MoreTicketActionsState(
                        seatSelectionState = MoreTicketActionsState.SeatSelectionState.SelectSeats(
                            event.eventTickets
                        )
                    )
                )
            }

            // MoveNext carries no data, and the chosen seats are not kept in this state.
            MoreTicketActionsEvent.OnSeatsSelected -> {
                _moreTicketActionsState.emit(
                    MoreTicketActionsState(
                        seatSelectionState = MoreTicketActionsState.SeatSelectionState.MoveNext
                    )
                )
            }

            is MoreTicketActionsEvent.OnSentSMSSelected -> {
                // A payload that could not be read leaves the state as it is.
                // The web view closes and the SMS app opens with the page's text, in one emission.
                event.smsData?.let {
                    _moreTicketActionsState.emit(
                        MoreTicketActionsState(
                            webViewState = MoreTicketActionsState.WebViewState.Close,
                            seatSelectionState = MoreTicketActionsState.SeatSelectionState.SentTextViaSMS(it)
                        )
                    )
                }
            }

            MoreTicketActionsEvent.NoneAction -> {
                // Clears a handled state, such as Close, so no other collector acts on it again.
                _moreTicketActionsState.emit(MoreTicketActionsState())
            }

            MoreTicketActionsEvent.OnNextClicked -> {
                _moreTicketActionsState.emit(MoreTicketActionsState())
            }
        }
    }
}

/*
 * Links three ticket screens to the shared MoreTicketActionsFlow state stream. Each subscriber
 * collects moreTicketActionsState in its view's lifecycle scope. It reacts to particular
 * webViewState or seatSelectionState cases by driving its own UI or presenter, then dispatches an
 * event back to the flow to acknowledge the step. Two list helpers convert between tickets and
 * their ticket ids.
 */
package com.dranotix.tickets.moreticketactions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import com.dranotix.tickets.transfer.TmxTransferDialogView
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsEvent
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsFlow
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsState

fun TmxTicketsPagerView.subscribeMoreTicketActions() {
    // collectLatest cancels the running block when a newer state arrives. The nested launches go
    // into lifecycleScope rather than the collector, so their dispatches are not cancelled by such
    // a restart.
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState
            .collectLatest { state ->
                if (state.webViewState is MoreTicketActionsState.WebViewState.Start) {
                    moreTicketActionsModule?.openWebView()
                    lifecycleScope.launch {
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsPageStarted)
                    }
                } else if (state.webViewState is MoreTicketActionsState.WebViewState.CloseWithDeeplink) {
                    Toast.makeText(
                        context,
                        "Jump to event with id ${state.webViewState.deeplink}",
                        Toast.LENGTH_LONG
                    ).show()
                    lifecycleScope.launch {
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnDeepLinkShown)
                    }
                }
                if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.TransferViaSMS) {
                    // Refresh is turned back on only after startTransfer and the dispatch finish
                    // in the resumed block below.
                    presenter.disableRefreshTicketsView()
                    // Keeps the transferable tickets whose mTicketId is in selectedEventIds. For
                    // example, ids ["a","c"] against tickets a, b and c leaves a and c.
                    val eventTickets = presenter.transferableTickets.filter {
                        state.seatSelectionState
                            .selectedEventIds.contains(it.mTicketId)
                    }
                    // launchWhenResumed suspends until the view is resumed, so the transfer starts
                    // only while the screen is showing.
                    lifecycleScope.launchWhenResumed {
                        presenter.startTransfer()
                        MoreTicketActionsFlow.dispatch(
                            MoreTicketActionsEvent.OnSeatSelectionViewOpened(
                                eventTickets
                            )
                        )
                        presenter.enableRefreshTicketsView()
                    }
                }
                if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.SentTextViaSMS) {
                    lifecycleScope.launchWhenResumed {
                        presenter.startSendTextSMS(
                            state.seatSelectionState.smsData
                        )
                        // After the SMS text is started, the flow is told the transfer was
                        // cancelled.
                        MoreTicketActionsFlow.dispatch(
                            MoreTicketActionsEvent.OnCancelTransferSelected
                        )
                    }
                }
            }
    }
}

fun TmxSpecificSeatSelectionView.subscribeMoreTicketActions() {
    // Collection pauses while this view is not resumed.
    lifecycleScope.launchWhenResumed {
        MoreTicketActionsFlow.moreTicketActionsState
            .collectLatest { state ->
                if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.SelectSeats) {
                    val listOfSelectedSeats =
                        state.seatSelectionState.selectedEvents
                    val selectSeats =
                        getTransferableSelectedSeatsForMoreTicketActionsFlow(
                            listOfSelectedSeats
                        )
                    // Each pair is destructured into eventId and sectionId and selected one at a
                    // time. OnSeatsSelected is dispatched once after all of them.
                    for ((eventId, sectionId) in selectSeats) {
                        selectSeatsFromMoreTicketActionsFlow(eventId, sectionId)
                    }
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSeatsSelected)
                }
            }
    }
}

fun TmxTransferDialogView.subscribeMoreTicketActions() {
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState
            .collectLatest { state ->
                if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.MoveNext) {
                    // The screen advances before OnNextClicked is dispatched.
                    nextScreen()
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnNextClicked)
                }
            }
    }
}

/**
 * filter keeps the receiver's order and duplicates, not the order of eventIds.
 */
fun List<TmxEventTicketsResponseBody.EventTicket>.getEventTicketsFromTicketIds(eventIds: List<String>): List<TmxEventTicketsResponseBody.EventTicket> {
    return this.filter {
        eventIds.contains(it.mTicketId)
    }
}

fun List<TmxEventTicketsResponseBody.EventTicket>.getTicketIdsFromEventTickets(): ArrayList<String> {
    return ArrayList(this.map {
        // Null or blank ids become an empty string, so the output has one entry per ticket. For
        // example, [" ", null, "t1"] maps to three entries, the first two empty.
        it.mTicketId.takeIf { it?.isNotBlank() ?: false } ?: ""
    })
}

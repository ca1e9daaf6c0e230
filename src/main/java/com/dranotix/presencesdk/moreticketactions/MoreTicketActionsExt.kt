/*
 * Ties a shared state flow to three ticket screens, the tickets pager, the seat selection view and
 * the transfer dialog. Each screen collects MoreTicketActionsFlow.moreTicketActionsState, acts
 * when the state matches its step, then dispatches an event back to the flow. The pager opens the
 * web view, shows a deeplink toast or starts an SMS transfer. The seat view selects seats group by
 * group, and the dialog moves to its next screen. Helper functions filter tickets by id and group
 * selected tickets by seat group.
 */
package com.dranotix.presencesdk.moreticketactions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dranotix.presencesdk.common.TmxSpecificSeatGroupAdapter
import com.dranotix.presencesdk.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import com.dranotix.tickets.transfer.TmxTransferDialogView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal typealias SeatGroupName = String

/**
 * Keeps the receiver's order and duplicates, not eventIds' order: receiver [A, B, C] with ids [C,
 * A] gives [A, C].
 */
fun List<TmxEventTicketsResponseBody.EventTicket>.getEventTicketsFromTicketIds(eventIds: List<TicketId>): List<TmxEventTicketsResponseBody.EventTicket> {
    val tickets = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
    for (ticket in this) {
        if (eventIds.contains(ticket.mTicketId)) {
            tickets.add(ticket)
        }
    }
    return tickets
}

/**
 * Walks the adapter's ticketsMap and keeps, per seat group, only tickets equal to one in
 * selectedTickets. Groups with no match are left out, so an empty selection gives an empty map.
 * The HashMap does not keep group order.
 */
internal fun TmxSpecificSeatGroupAdapter.getSelectedTicketsForTransferBySeatGroup(
    selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>
): Map<SeatGroupName, List<TmxEventTicketsResponseBody.EventTicket>> {
    val ticketsFromSeatGroup = this.ticketsMap
    val transferableTicketsBySeatGroup = hashMapOf<String, MutableList<TmxEventTicketsResponseBody.EventTicket>>()
    // ticketsMap here is the list of tickets for one seat group.
    for ((seatGroup, ticketsMap) in ticketsFromSeatGroup) {
        val tickets = mutableListOf<TmxEventTicketsResponseBody.EventTicket>()
        for (ticket in ticketsMap) {
            if (selectedTickets.contains(ticket)) {
                tickets.add(ticket)
            }
        }
        if (tickets.isNotEmpty()) {
            transferableTicketsBySeatGroup[seatGroup] = tickets
        }
    }
    return transferableTicketsBySeatGroup
}

/**
 * Null or blank ids become "" rather than being dropped, so the result has one entry per input
 * ticket in the same position.
 */
fun List<TmxEventTicketsResponseBody.EventTicket>.getTicketIdsFromEventTickets(): ArrayList<TicketId> {
    return ArrayList(this.map { eventTicket ->
        eventTicket.mTicketId?.takeIf { it.isNotBlank() } ?: ""
    })
}

internal fun TmxTicketsPagerView.subscribeMoreTicketActions() {
    // Collection is tied to the view lifecycle, and collectLatest cancels the block still running
    // for an older state when a new one arrives.
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest { moreTicketActionsState ->
            with(moreTicketActionsState) {
                if(webViewState is MoreTicketActionsState.WebViewState.Start) {
                    moreTicketActionsModule.openWebView()
                    // The dispatch runs in its own coroutine on lifecycleScope, not as a child of
                    // the collector, so a newer state does not cancel it.
                    lifecycleScope.launch {
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsPageStarted)
                    }
                } else if (webViewState is MoreTicketActionsState.WebViewState.CloseWithDeeplink) {
                    Toast.makeText(
                        context, "Jump to event with id ${webViewState.deeplink}",
                        Toast.LENGTH_LONG
                    ).show()
                    lifecycleScope.launch {
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnDeepLinkShown)
                    }
                }

                // The web view branch and this branch are checked independently, so one state can
                // trigger both.
                if (seatSelectionState is MoreTicketActionsState.SeatSelectionState.TransferViaSMS) {
                    // Only tickets whose id appears in selectedEventIds are passed on.
                    val eventTickets =
                        presenter.transferableTickets.filter { eventTicket ->
                            seatSelectionState.selectedEventIds.contains(
                                eventTicket.mTicketId
                            )
                        }
                    // Waits until resumed, then starts the transfer before announcing that the
                    // seat selection view opened.
                    lifecycleScope.launchWhenResumed {

                        presenter.startTransfer()
                        MoreTicketActionsFlow.dispatch(
                            MoreTicketActionsEvent.OnSeatSelectionViewOpened(
                                eventTickets
                            )
                        )
                    }
                }
            }
        }
    }
}

fun TmxSpecificSeatSelectionView.subscribeMoreTicketActions() {
    // This collector runs only while the view is resumed.
    lifecycleScope.launchWhenResumed {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest { moreTicketActionsState ->
            with(moreTicketActionsState) {
                if (seatSelectionState is MoreTicketActionsState.SeatSelectionState.SelectSeats) {
                    // Selects the seats of each seat group in turn.
                    getTransferableSelectedSeatsForMoreTicketActionsFlow(
                        selectedEventTickets = seatSelectionState.selectedEvents
                    ).forEach { (seatGroup, ticketIds) ->
                        selectSeatsFromMoreTicketActionsFlow(
                            seatGroupName = seatGroup,
                            ticketIds = ticketIds
                        )
                    }
                    // Dispatched once, after every group has been selected.
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSeatsSelected)
                }
            }
        }
    }
}

fun TmxTransferDialogView.subscribeMoreTicketActions() {
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest { moreTicketActionsState ->
            with(moreTicketActionsState) {
                // Advances the dialog, then reports the click so the flow can move past MoveNext.
                if (seatSelectionState is MoreTicketActionsState.SeatSelectionState.MoveNext) {
                    nextScreen()
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnNextClicked)
                }
            }
        }
    }
}

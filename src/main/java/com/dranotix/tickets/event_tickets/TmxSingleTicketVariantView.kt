package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.assign.loadAssignState
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.mapToData

/**
 * The page of a ticket that carries an assign: the ticket card plus the assign's state (to whom,
 * pending or accepted) and its actions.
 */
class TmxSingleTicketVariantView : TmxSingleTicketView() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ticket = ticket ?: return
        val assign = ticket.assign ?: return
        val ticketId = ticket.mTicketId ?: return
        val eventId = ticket.mEventId ?: return
        val eventTickets = (parentFragment as? TmxTicketsPagerView)?.presenter?.allTickets ?: listOf(ticket)
        val frame = view.findViewById<FrameLayout>(R.id.tickets_fl_ticket_assign_state)!!
        frame.visibility = View.VISIBLE
        loadAssignState(
            requireContext(),
            frame,
            ticketId,
            eventTickets,
            eventId,
            ticket.mEventName.orEmpty(),
            assign.mapToData(ticketId, eventId, AssignInjector.psdkBridge.getCurrentUser()),
            viewBarcodeTapped = { showBarcode() },
            // The barcode screen also shows the ticket's details.
            ticketDetailsTapped = { showBarcode() }
        )
    }
}

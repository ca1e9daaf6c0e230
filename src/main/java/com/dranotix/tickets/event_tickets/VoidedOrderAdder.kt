package com.dranotix.tickets.event_tickets

import com.dranotix.presencesdk.event_tickets.VoidTicketMapper
import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * Puts one ticket that stands for the event's voided orders at the head of a tickets response.
 */
internal class VoidedOrderAdder(
    private val eventInfo: TmxEventListModel.EventInfo,
    private val voidMapper: VoidTicketMapper
) {
    fun setupTicketAsVoidedOrderIfNeeded(responseBody: TmxEventTicketsResponseBody) {
        val voided = responseBody.voidedOrders?.ifEmpty { null } ?: return
        val currentTickets = responseBody.tickets
        if (currentTickets != null) {
            currentTickets.add(0, voidMapper.map(voided, eventInfo))
        } else {
            responseBody.tickets = mutableListOf(voidMapper.map(voided, eventInfo))
        }
    }
}

/*
 * Builds one placeholder EventTicket standing for an event's voided orders. It is flagged as
 * voided, copies the event's third-party resale value, and collects one order id per voided order.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import java.util.ArrayList
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class VoidTicketMapper{
    fun map(
        cancelledOders: List<TmxEventTicketsResponseBody.HostVoidedOrder>?,
        eventInfo: TmxEventListModel.EventInfo
    ): TmxEventTicketsResponseBody.EventTicket {
        val eventTicket = TmxEventTicketsResponseBody.EventTicket()
        eventTicket.isVoidedOrder = true
        eventTicket.mThirdPartyResale = eventInfo.mThirdPartyResale

        // A null list leaves voidedOrderIds unset. An order with a null mOrderId still adds an
        // empty entry, so two orders always give two ids.
        if (cancelledOders != null) {
            val cancelledOrderIds: MutableList<String> = ArrayList()
            for (cancelledOderInfo in cancelledOders) {
                var cancelledOrderId = ""
                if (cancelledOderInfo.mOrderId != null) cancelledOrderId = cancelledOderInfo.mOrderId!!
                cancelledOrderIds.add(cancelledOrderId)
            }
            eventTicket.voidedOrderIds = cancelledOrderIds
        }

        return eventTicket
    }
}

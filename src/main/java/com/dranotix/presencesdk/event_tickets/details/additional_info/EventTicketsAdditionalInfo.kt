package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * A tickets response with the additional info (price codes) put on its tickets.
 */
class EventTicketsAdditionalInfo private constructor(val responseBody: TmxEventTicketsResponseBody) {

    class Builder(private val responseBody: TmxEventTicketsResponseBody) {
        private var priceCodes: List<AdditionalInfoResponseBody> = emptyList()

        fun setPriceCodes(priceCodes: List<AdditionalInfoResponseBody>) = apply { this.priceCodes = priceCodes }

        /**
         * Each ticket gets the price codes listed for its id; a ticket with none keeps its own.
         */
        fun build(): EventTicketsAdditionalInfo {
            responseBody.tickets?.forEach { ticket ->
                val codes = priceCodes.filter { it.ticketId != null && it.ticketId == ticket.mTicketId }
                    .mapNotNull { it.priceCode }
                if (codes.isNotEmpty()) ticket.priceCodes = codes
            }
            return EventTicketsAdditionalInfo(responseBody)
        }
    }
}

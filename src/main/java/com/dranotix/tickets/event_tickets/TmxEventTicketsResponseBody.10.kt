package com.dranotix.tickets.event_tickets

import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.tickets.util.Log
import json.JsonBuilder
import jsonfield.JsonField
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class TmxEventTicketsResponseBody(
    @JsonField("id")
    val id: String? = null,
    @JsonField("event_id")
    val eventId: String? = null,
    @JsonField("tickets")
    val tickets: List<TmxEventTicket>? = emptyList(),
    @JsonField("ticket_actions")
    val ticketActions: List<TicketAction>? = emptyList()
) {

    companion object {
        private val TAG = TmxEventTicketsResponseBody::class.java.simpleName

        /**
         * Returns null instead of throwing when parsing fails with a RuntimeException, so callers
         * must handle null. Other throwables still propagate.
         */
        fun fromJson(response: String): TmxEventTicketsResponseBody? {
            return try {
                JsonBuilder().create().fromJson(
                    response,
                    TmxEventTicketsResponseBody::class.java
                )
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: ${e.message}")
                null
            }
        }
    }

    @StabilityInferred(parameters = 0)
    data class TicketAction(
        @JsonField("type")
        var type: String? = null,
        @JsonField("url")
        @JvmField
        var url: String? = null,
        @JsonField("button_label")
        var buttonLabel: String? = null
    ) : Serializable {
        companion object {
            /**
             * Fixed so Java serialization stays compatible when fields change. Changing it makes
             * previously serialized TicketAction instances fail to deserialize.
             */
            private const val serialVersionUID: Long = -5096201854976989216L
        }
    }
}

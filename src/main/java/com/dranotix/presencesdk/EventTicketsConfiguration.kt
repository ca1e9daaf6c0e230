/*
 * Gathers an optional event, order id and listener into a configuration built only through the
 * nested Builder, whose setters return the same builder for chaining.
 */
package com.dranotix.presencesdk

import com.dranotix.tickets.eventlist.PSDKEvent

class EventTicketsConfiguration private constructor(
    var psdkEvent: PSDKEvent?,
    var orderId: String?,
    var eventTicketsListener: EventTicketsListener?
) {
    data class Builder(
        var psdkEvent: PSDKEvent? = null,
        var orderId: String? = null,
        var eventTicketsListener: EventTicketsListener? = null
    ) {
        fun psdkEvent(psdkEvent: PSDKEvent): Builder {
            this.psdkEvent = psdkEvent
            return this
        }

        fun orderId(orderId: String): Builder {
            this.orderId = orderId
            return this
        }

        fun eventTicketsListener(eventTicketsListener: EventTicketsListener): Builder {
            this.eventTicketsListener = eventTicketsListener
            return this
        }

        /**
         * Unset values stay null; nothing is validated, and each call creates a new configuration
         * from the builder's current values.
         */
        fun build(): EventTicketsConfiguration {
            return EventTicketsConfiguration(psdkEvent, orderId, eventTicketsListener)
        }
    }
}

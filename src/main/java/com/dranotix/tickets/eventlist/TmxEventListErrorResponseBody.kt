/*
 * Gson maps an event-list error body here; alertMessages stays null when the JSON lacks
 * alert_messages.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.google.gson.annotations.SerializedName

data class TmxEventListErrorResponseBody(
    @field:SerializedName("alert_messages")
    val alertMessages: List<TmxAlertMessageResponseObject>? = null
)

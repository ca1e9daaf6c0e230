/*
 * Parses a raw JSON string into a single event with Gson, ready for mapToData.
 */
package com.dranotix.presencesdk.transfer.inapp.details.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

internal fun String.eventDetailsFromJson(): TmxEventListResponseBody.TmEvent {
    val type = object : TypeToken<TmxEventListResponseBody.TmEvent>() {}.type
    return Gson().fromJson(this, type)
}

/*
 * Gson models of the assign details payload; SerializedName maps each snake_case key to its field.
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor. Gson
 * uses that constructor, so keys missing from the JSON keep their defaults: null strings, false
 * flags, an empty ticket list, and an empty EventDate and Venue. Only the event name, image and
 * tickets are read directly by AssignDetailsNetworkImpl. The rest reaches the describeEvent
 * callback.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

import com.google.gson.annotations.SerializedName

/**
 * Details of a pending assign, as the assign details API returns them.
 */
data class AssignDetailsResponse(
    @SerializedName("assign_id")
    val assignId: String? = null,
    @SerializedName("event_id")
    val eventId: String? = null,
    @SerializedName("event_name")
    val eventName: String? = null,
    @SerializedName("event_date")
    val eventDate: EventDate = EventDate(),
    @SerializedName("venue")
    val venue: Venue = Venue(),
    @SerializedName("event_image")
    val eventImage: String? = null,
    @SerializedName("tickets")
    val tickets: List<AssignedTicket> = emptyList()
)

/**
 * A missing label becomes an empty title in AssignDetails.Ticket, and dependant defaults to false.
 */
data class AssignedTicket(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("dependant")
    val dependant: Boolean = false
)

/**
 * Dates, times and the offset stay raw strings, and nothing here parses them.
 */
data class EventDate(
    @SerializedName("datetime")
    val datetime: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("datetime_utc")
    val datetimeUtc: String? = null,
    @SerializedName("datetime_offset")
    val datetimeOffset: String? = null,
    @SerializedName("multi_day")
    val multiDay: Boolean = false,
    @SerializedName("has_date_override")
    val hasDateOverride: Boolean = false,
    @SerializedName("has_time_override")
    val hasTimeOverride: Boolean = false,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("end_approximate")
    val endApproximate: Boolean = false
)

/**
 * Holds only the venue's name; a missing venue object still gives a Venue whose name is null.
 */
data class Venue(
    @SerializedName("name")
    val name: String? = null
)

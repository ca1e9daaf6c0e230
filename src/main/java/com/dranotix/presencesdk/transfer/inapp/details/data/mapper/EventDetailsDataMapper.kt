/*
 * Turns the data-layer event details into the domain EventDetails. Arguments are positional, so
 * their order must match the EventDetails constructor, since swapped Int counts would still
 * compile.
 */
package com.dranotix.presencesdk.transfer.inapp.details.data.mapper

import com.dranotix.presencesdk.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.presencesdk.transfer.inapp.details.domain.model.EventDetails

internal fun EventDetailsDataModel.mapToDomain() =
  EventDetails(
    eventName,
    eventImageLink,
    streamingEvent,
    ticketCount,
    transferCount,
    transferCompleteCount,
    resaleCount,
    resaleSoldCount,
    eventDate,
    eventVenue
  )
